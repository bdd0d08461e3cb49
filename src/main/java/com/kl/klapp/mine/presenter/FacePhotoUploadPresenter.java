/*
 * Mirrors a captured bitmap horizontally, halves its size, writes it as a JPEG and uploads the
 * file, reporting progress and results through a FacePhotoUploadView. takePhoto is the entry
 * point: it checks its inputs, clipBitmap transforms the image and saves it with saveBitmap, and
 * uploadHead sends the saved file through UploadServiceImpl. The view is the only shared state and
 * must be set with setiFaceFragment before takePhoto for any result to be seen; every callback is
 * skipped while it is null. Failures at any step end in failUpload with a message rather than an
 * exception.
 */
package com.kl.klapp.mine.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.TypedValue;

import com.kl.klapp.mine.presenter.view.FacePhotoUploadView;
import com.kl.klapp.mine.service.impl.UploadServiceImpl;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.rx.BaseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FacePhotoUploadPresenter {


    /**
     * Receives dialog and upload callbacks; while it is null, results are dropped.
     */
    FacePhotoUploadView iFaceFragment;

    public void setiFaceFragment(FacePhotoUploadView iFaceFragment) {
        this.iFaceFragment = iFaceFragment;
    }


    /**
     * A null bitmap, path or context is reported through failUpload, and nothing is written or
     * uploaded.
     */
    public void  takePhoto(Bitmap bitmap, String savePathTem, final Context context){
        if (bitmap == null || savePathTem == null ||context == null){
            if(iFaceFragment != null){
                iFaceFragment.failUpload("bitmap = null or savePathTem=null or context = null");
            }
            return;
        }
        // Null here means saving the transformed image failed, so no upload starts.
        File file = clipBitmap(bitmap,savePathTem,context);
        if(file != null){
            uploadHead(file,context);
        }else {
            if(iFaceFragment != null){
                iFaceFragment.failUpload("file = null 截图失败!");
            }
        }
    }

    /**
     * 翻转并缩放图片后保存
     */
    private File clipBitmap(Bitmap bm, String savePathTem,Context context){
        // Writes an untransformed copy of the input to photo1.jpeg in the external storage root
        // before the transformed copy is made.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + "photo1.jpeg";
        File file =  saveBitmap(bm, savePath);


        //通常我们在不同手机上面显示的效果可能不一样，使用TypedValue来统一一下
        float x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,64f,context.getResources().getDisplayMetrics());
        // Converts dp to pixels with the screen density, e.g. 78dp at density 2.0 gives 156px.
        float y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78f, context.getResources().getDisplayMetrics());
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 445f, context.getResources().getDisplayMetrics());
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 345f, context.getResources().getDisplayMetrics());



        //前置图片  翻转并缩放
        Matrix matrix = new Matrix();
        matrix.setScale(-1,1);//水平翻转
        // postScale is applied after the mirror, so both transforms are combined into one matrix.
        matrix.postScale(0.5f,0.5f);

        int w= bm.getWidth();
        int h=bm.getHeight();
        // The output size follows the mapped bounds, so a 1280x720 input yields a mirrored 640x360
        // bitmap; filtering smooths the downscale.
        Bitmap newbm=Bitmap.createBitmap(bm,0, 0,w,h,matrix,true);

        // The transformed bitmap goes to the caller's path, and that file, or null on failure, is
        // what gets uploaded.
        return saveBitmap(newbm, savePathTem);
    }

    /**
     * 保存图片
     * @param mBitmap
     *            要保存的图片
     * @param strFileName
     *            图片保存路径
     */
    private File saveBitmap(Bitmap mBitmap, String strFileName) {
        // A null bitmap returns null, which takePhoto reports as a failure. An IO error is printed
        // and also returns null.
        if (mBitmap == null)
            return null;
        File file = null;
        try {
            file = new File(strFileName);//将要保存图片的路径
            // Deleting first means the write starts from an empty file rather than reusing old
            // contents.
            if (file.exists())
                file.delete();

            // Throws FileNotFoundException when the parent directory does not exist, which is
            // caught below and turned into null.
            FileOutputStream out = new FileOutputStream(file);
            try {
            AppLogger.i("strFileName 1= " + file.getPath());



            // Quality 100 keeps the maximum JPEG detail. The stream is flushed on the success path
            // and always closed.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            } finally {
            out.close();
            }
            AppLogger.i("save pic OK!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 上传头像
     */
    private void uploadHead(File file,  Context context){
        // An empty string is passed as the second upload argument.
        String userIcon = "";
        if(iFaceFragment != null){
            // The dialog is shown before the request starts.
            iFaceFragment.dialogShow();
        }
        UploadServiceImpl service = new UploadServiceImpl();

        // subscribeOn runs the upload on the IO scheduler, while observeOn delivers both the URL
        // and any error on the main thread, so the view can be touched directly.
        service.uploadFile(file, userIcon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String fileUrl) throws Exception {
                        if(iFaceFragment != null){
                            iFaceFragment.successUpload(fileUrl);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(iFaceFragment != null){
                            // BaseException carries its message in getMsg and other throwables use
                            // getMessage; both get the same upload-failed prefix.
                            if (throwable instanceof BaseException) {
                                iFaceFragment.failUpload("上传失败，"+((BaseException) throwable).getMsg());
                            } else {
                                iFaceFragment.failUpload("上传失败，"+throwable.getMessage());
                            }
                        }
                    }
                });
    }
}
