/*
 * Stand-in for the unserved library org.devio.takephoto: starts the system camera, gallery and crop
 * screens, copies what they return into files, and reports those files to the TakeResultListener.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 0x5501;
    private static final int RC_PICK = 0x5502;
    private static final int RC_CROP = 0x5503;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    /** Where the caller wants the (cropped) photo, or null for gallery picks without crop. */
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit = 1;
    /** Files still to crop, and the files already final. */
    private ArrayList<String> cropQueue = new ArrayList<>();
    private ArrayList<String> finished = new ArrayList<>();
    private String capturePath;
    private String cropTargetPath;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        start(outPutUri, null, 1);
        capture(new File(outPutUri.getPath()));
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        start(outPutUri, options, 1);
        capture(newCacheFile("capture"));
    }

    @Override
    public void onPickFromGallery() {
        start(null, null, 1);
        pick(false);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        start(outPutUri, options, 1);
        pick(false);
    }

    @Override
    public void onPickMultiple(int limit) {
        start(null, null, limit);
        pick(true);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        start(null, options, limit);
        pick(true);
    }

    private void start(Uri outPutUri, CropOptions options, int limit) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.limit = Math.max(1, limit);
        cropQueue = new ArrayList<>();
        finished = new ArrayList<>();
    }

    private void capture(File target) {
        target.getParentFile().mkdirs();
        capturePath = target.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        grantOutput(intent, shareable(target));
        launch(intent, RC_CAPTURE);
    }

    private void pick(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        launch(intent, RC_PICK);
    }

    private void launch(Intent intent, int requestCode) {
        if (intent.resolveActivity(contextWrap.getActivity().getPackageManager()) == null) {
            listener.takeFail(null, "no app can handle " + intent.getAction());
            return;
        }
        contextWrap.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK && requestCode != RC_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            if (requestCode == RC_CAPTURE) {
                cropQueue.add(capturePath);
            } else if (requestCode == RC_PICK) {
                for (Uri uri : pickedUris(data)) {
                    if (cropQueue.size() < limit) {
                        cropQueue.add(copyToCache(uri));
                    }
                }
                if (cropQueue.isEmpty()) {
                    listener.takeFail(null, "nothing was picked");
                    return;
                }
            } else {
                cropQueue.remove(0);
                finished.add(cropTargetPath);
            }
            next();
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    /** Crops the next queued file, or reports all files when none is left. */
    private void next() {
        if (cropQueue.isEmpty()) {
            ArrayList<TImage> images = new ArrayList<>();
            for (String path : finished) {
                images.add(new TImage(path));
            }
            listener.takeSuccess(new TResult(images));
            return;
        }
        String source = cropQueue.get(0);
        if (cropOptions == null) {
            cropQueue.remove(0);
            finished.add(source);
            next();
            return;
        }
        File target = outPutUri != null && finished.isEmpty() ? new File(outPutUri.getPath()) : newCacheFile("crop");
        target.getParentFile().mkdirs();
        cropTargetPath = target.getPath();
        // Crops always go to the system crop screen, because the withOwnCrop flag of cropOptions
        // is never read; the library opens its own crop screen when that flag is set.
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(shareable(new File(source)), "image/*");
        crop.putExtra("crop", "true");
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            crop.putExtra("aspectX", cropOptions.getAspectX());
            crop.putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            crop.putExtra("outputX", cropOptions.getOutputX());
            crop.putExtra("outputY", cropOptions.getOutputY());
        }
        crop.putExtra("scale", true);
        crop.putExtra("return-data", false);
        grantOutput(crop, shareable(target));
        if (crop.resolveActivity(contextWrap.getActivity().getPackageManager()) == null) {
            // No crop screen on this device: the file is used as it is.
            cropQueue.remove(0);
            finished.add(source);
            next();
            return;
        }
        contextWrap.startActivityForResult(crop, RC_CROP);
    }

    /** Names the file the other app writes, and lets it write there (the ClipData carries the grant). */
    private static void grantOutput(Intent intent, Uri output) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private static ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String copyToCache(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File target = newCacheFile("pick");
        target.getParentFile().mkdirs();
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target.getPath();
    }

    private File newCacheFile(String prefix) {
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto");
        return new File(dir, prefix + "_" + System.currentTimeMillis() + "_" + finished.size() + ".jpg");
    }

    /** A content Uri through the app's FileProvider (authority <package>.fileprovider) when it has one. */
    private Uri shareable(File file) {
        Activity activity = contextWrap.getActivity();
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException noProvider) {
            return Uri.fromFile(file);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.cropOptions");
        limit = savedInstanceState.getInt("takephoto.limit", 1);
        capturePath = savedInstanceState.getString("takephoto.capturePath");
        cropTargetPath = savedInstanceState.getString("takephoto.cropTargetPath");
        ArrayList<String> queue = savedInstanceState.getStringArrayList("takephoto.cropQueue");
        ArrayList<String> done = savedInstanceState.getStringArrayList("takephoto.finished");
        cropQueue = queue != null ? queue : new ArrayList<String>();
        finished = done != null ? done : new ArrayList<String>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        outState.putSerializable("takephoto.cropOptions", cropOptions);
        outState.putInt("takephoto.limit", limit);
        outState.putString("takephoto.capturePath", capturePath);
        outState.putString("takephoto.cropTargetPath", cropTargetPath);
        outState.putStringArrayList("takephoto.cropQueue", cropQueue);
        outState.putStringArrayList("takephoto.finished", finished);
    }
}
