// Stand-in for the one-key sign-in SDK (not served by a registry): the carrier auth helper, unused here.
package com.cmic.gen.sdk.auth;

public class GenAuthnHelper {
}
