// Stand-in for RxGalleryFinal's ImageLoaderType (ignored: the platform picker shows the images).
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO
}
