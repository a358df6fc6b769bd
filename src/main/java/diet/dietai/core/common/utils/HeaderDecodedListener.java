/*
 * Bridges Android's ImageDecoder header callback to LoadBitmapLambda.configureDecoder, handing on
 * decoder, image info and source unchanged; ImageDecoder calls it after reading the header, before
 * decoding the image.
 */
package diet.dietai.core.common.utils;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        LoadBitmapLambda.configureDecoder(imageDecoder,imageInfo, source);
    }
}
