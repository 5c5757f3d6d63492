// Stand-in for TakePhoto (not served): camera / gallery through Android Intents (ACTION_IMAGE_CAPTURE,
// ACTION_GET_CONTENT), then the system crop activity when one is installed; the files go to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int REQUEST_MULTIPLE = 1003;
    private static final int REQUEST_CROP = 1004;

    private final Activity activity;
    private final TakeResultListener listener;
    private PermissionManager.TPermissionType permissionType;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }

    /** A take waits while the permissions are being asked for, and stops when they were refused. */
    private boolean mayRun() {
        return permissionType != PermissionManager.TPermissionType.WAIT
                && permissionType != PermissionManager.TPermissionType.DENIED;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        if (!mayRun()) {
            return;
        }
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        if (!mayRun()) {
            return;
        }
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        if (!mayRun()) {
            return;
        }
        this.cropOptions = options;
        // The limit only switches the picker between one and many images, so more than limit may
        // come back; the library opens its own album screen, which caps the choice at limit.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, REQUEST_MULTIPLE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(null), String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            if (savedInstanceState.containsKey("outputX")) {
                cropOptions = new CropOptions.Builder().setOutputX(savedInstanceState.getInt("outputX"))
                        .setOutputY(savedInstanceState.getInt("outputY")).create();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        if (cropOptions != null) {
            outState.putInt("outputX", cropOptions.getOutputX());
            outState.putInt("outputY", cropOptions.getOutputY());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < REQUEST_CAPTURE || requestCode > REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    cropOrFinish();
                    break;
                case REQUEST_GALLERY:
                    copy(data.getData(), new File(outPutUri.getPath()));
                    cropOrFinish();
                    break;
                // These images are copied but never cropped, unlike the library, which crops each
                // picked image when crop options are given.
                case REQUEST_MULTIPLE:
                    List<TImage> images = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    int count = clip != null ? clip.getItemCount() : 1;
                    for (int i = 0; i < count; i++) {
                        Uri uri = clip != null ? clip.getItemAt(i).getUri() : data.getData();
                        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + i + ".jpg");
                        copy(uri, file);
                        images.add(new TImage(file.getAbsolutePath()));
                    }
                    listener.takeSuccess(TResult.of(images));
                    break;
                default:
                    finish();
                    break;
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(null), String.valueOf(e.getMessage()));
        }
    }

    private void cropOrFinish() {
        // The aspect is fixed at 1:1 here, whatever the CropOptions say; the library takes the
        // aspect from the CropOptions.
        Intent crop = new Intent("com.android.camera.action.CROP")
                .setDataAndType(outPutUri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        if (cropOptions != null) {
            crop.putExtra("outputX", cropOptions.getOutputX()).putExtra("outputY", cropOptions.getOutputY());
        }
        if (crop.resolveActivity(activity.getPackageManager()) != null) {
            start(crop, REQUEST_CROP);
        } else {
            finish();
        }
    }

    private void finish() {
        List<TImage> images = new ArrayList<>();
        images.add(new TImage(outPutUri.getPath()));
        listener.takeSuccess(TResult.of(images));
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("cannot read " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
