package com.spring.sunflower.event;

/** The payload of a lucky-match IM message (IMBaseBean<LuckyMatchEvent>). */
public class LuckyMatchEvent {
}
