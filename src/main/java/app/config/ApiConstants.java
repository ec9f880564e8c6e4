package app.config;

/**
 * Server settings. baseUrl is where ApiClient sends requests; a run or a test points it at its
 * own server (then calls ApiClient.resetInstance()).
 */
public class ApiConstants {

    public static String baseUrl = System.getProperty("sunflower.baseUrl", "https://prod.service.example/");

    /** The OSS endpoint OssUploader puts objects to; a host that is not an OSS one gets path /<bucket>/<objectKey>. */
    public static String ossEndpoint = System.getProperty("sunflower.ossEndpoint", "https://oss-cn-shenzhen.aliyuncs.com");

    /** The beauty config in use, as JSON. */
    public static String beautyConfig;
}
