// Stand-in for RxGalleryFinal's RxGalleryFinalApi: the folders (under the app's external files) for picked and cropped images.
package cn.finalteam.rxgalleryfinal;

public class RxGalleryFinalApi {
    private static final RxGalleryFinalApi INSTANCE = new RxGalleryFinalApi();
    static String imageDir = "images", cropDir = "images";

    public static RxGalleryFinalApi setImgSaveRxSDCard(String path) {
        imageDir = path;
        return INSTANCE;
    }

    public static RxGalleryFinalApi setImgSaveRxCropSDCard(String path) {
        cropDir = path;
        return INSTANCE;
    }
}
