/*
 * Builds and shows a one-off bottom sheet holding a found video's title and size, and reports the
 * user's answer to a BSCallBack. The Activity given to the constructor hosts every sheet this
 * object shows. Each call creates a new sheet, so nothing carries over between calls.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

/**
 * A bottom sheet that offers to download a detected video.
 */
public class AYMS_BSUtils {
    private final Activity activity;

    /**
     * A sheet reports at most one of these: a download tap, or a cancel by back press or outside
     * touch.
     */
    public interface BSCallBack {
        void onDownloadClicked(String url);

        void onBsHidden();
    }

    public AYMS_BSUtils(Activity activity) {
        this.activity = activity;
    }

    /** Shows title and size; the download button reports url, the video the sheet is about. */
    public void showSimpleSheet(String title, String fileSize, String url, BSCallBack callBack) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.ayms_sheet_download);
        ((TextView) sheet.findViewById(R.id.tvTitleLayoutDownloadSheetSimple)).setText(title);
        ((TextView) sheet.findViewById(R.id.tvSizeDownloadSheetSimple)).setText(fileSize);
        sheet.findViewById(R.id.btnDownloadSheetSimple).setOnClickListener(v -> {
            // dismiss() does not fire the cancel listener, so a download tap never also reports
            // onBsHidden.
            sheet.dismiss();
            callBack.onDownloadClicked(url);
        });
        sheet.setOnCancelListener(d -> callBack.onBsHidden());
        sheet.show();
    }
}
