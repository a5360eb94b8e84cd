package bhakti.sagar;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "bhakti.sagar.sai.aarti";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "saiaarti";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "3.1";
}
