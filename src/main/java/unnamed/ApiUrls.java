package unnamed;

import android.graphics.Bitmap;

//Backend addresses and the fields that the screens share
public class ApiUrls {

    //base address of the backend, set by the system property api.base.url
    public static final String baseUrl = System.getProperty("api.base.url", "http://localhost:8080/");

    /**
     * These addresses are fixed once, when the class first loads, so api.base.url must be set
     * before any code touches ApiUrls; setting it later changes nothing.
     */
    public static final String earningsUrl = baseUrl + "earnings";
    public static final String insertUrl = baseUrl + "insert";
    public static final String updateUrl = baseUrl + "update";
    public static final String rechargeUrl = baseUrl + "recharge";
    public static final String saveRechargeUrl = baseUrl + "saverecharge";
    public static final String checkEarningsUrl = baseUrl + "checkearnings";

    /**
     * Plain static flags shared by every screen; a value left here carries over to whatever reads
     * it next.
     */
    public static boolean earningsUpdated = false;
    public static boolean dataSavedFirst = false;
    public static boolean dataSavedSecond = false;

    //true while the paytm screenshot is being picked, false for the review screenshot
    public static boolean selectingPaytm = false;
    public static Bitmap paytmBitmap;
    public static Bitmap reviewBitmap;
    /**
     * An empty string means no image has been encoded yet.
     */
    public static String paytmImageBase64 = "";
    public static String reviewImageBase64 = "";
}
