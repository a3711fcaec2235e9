// Stand-in for the ad network SDK's ad request, which can't be had here.
package unnamed;

public class AdRequest {

    public static class AdRequestBuilder {

        public AdRequestBuilder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
