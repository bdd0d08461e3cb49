/*
 * Callbacks an upload presenter uses to show a dialog and report the URL or a failure.
 */
package com.kl.klapp.mine.presenter.view;

public interface FacePhotoUploadView {
    void dialogShow();
    void dialogDismiss();
    void successUpload(String fileUrl);
    void failUpload(String msg);
}
