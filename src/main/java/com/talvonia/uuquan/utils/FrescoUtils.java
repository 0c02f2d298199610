package com.talvonia.uuquan.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco image loading.
 */
public class FrescoUtils {

    private FrescoUtils() {
    }

    /**
     * Loads url into the view, decoded at width x height px to save memory.
     */
    public static void showThumb(String url, SimpleDraweeView draweeView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            draweeView.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    /**
     * Loads url into the view at the view's own size.
     */
    public static void showThumb(String url, SimpleDraweeView draweeView) {
        draweeView.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * Holds back image requests, e.g. while a list flings.
     */
    public static void pause() {
        Fresco.getImagePipeline().pause();
    }

    public static void resume() {
        Fresco.getImagePipeline().resume();
    }
}
