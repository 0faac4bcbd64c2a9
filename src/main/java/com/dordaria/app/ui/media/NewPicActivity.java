/*
 * Shows a list of images full-screen in a pager, starting at a given one, with an "n/total"
 * counter only when there are two or more. invoke packs the start uri and the list into the
 * intent, and initView reads them and sets up ImageAdapter, which inflates one zoomable image page
 * per uri and loads it with Glide. Touches on each image go through one GestureDetector: a single
 * tap closes the screen, and a long press offers a one-entry dialog that saves fileNextUri.
 * onPageSelected keeps curIndex and fileNextUri on the visible page. Saving decodes the image to a
 * Bitmap through Glide, writes a JPEG to a fixed folder and registers it through
 * FileUtil.insertImage.
 */
package com.dordaria.app.ui.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.MyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.polites.android.GestureImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 大图查看Activity
 *
 */
public class NewPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Both counters always get the same text and the same visibility.
     */
    private TextView countText, countText1;

    /**
     * The uri offered for saving; it starts as the intent's start uri and then follows page
     * selection.
     */
    private String fileNextUri;
    private ArrayList<String> fileUris;

    /**
     * Stays 0 when the list has at most one entry. If the start uri is not in the list, indexOf
     * gives -1, so with five images the counter reads "0/5".
     */
    private int curIndex;

    // 手势识别
    private GestureDetector mLongPressGesture;

    private ViewPager mPager;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_view_layout);
        ButterKnife.bind(this);
        mPager = (ViewPager) findViewById(R.id.pager);
        // The detector only sees events passed in by onTouch, which means touches on the page
        // images.
        mLongPressGesture = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap window has passed, so a double tap does not
                // close the viewer.
                finish();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                String[] array = new String[1];
                array[0] = "保存到手机";
                showBottomDialog(array, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the index of the chosen entry, and only index 0 exists.
                        int pos = (int) v.getTag();
                        if (pos == 0) {
                            savePic(fileNextUri);
                        }
                        dismissBottomDialog();
                    }
                }, null);
            }
        });
        mLongPressGesture.setIsLongpressEnabled(true);
        initView();
    }



    private void initView(){
        fileNextUri = getIntent().getStringExtra("file_next_uri");
        fileUris = getIntent().getStringArrayListExtra("file_next_uris");
        this.countText = (TextView)findViewById(R.id.textCount);
        this.countText1 = (TextView)findViewById(R.id.textCount1);
        if(this.fileUris == null || this.fileUris.size() <= 1){
            this.countText.setVisibility(View.GONE);
            this.countText1.setVisibility(View.GONE);
        }else{
            this.curIndex = this.fileUris.indexOf(fileNextUri);
            this.countText.setText((curIndex + 1)+"/"+this.fileUris.size());
            this.countText1.setText((curIndex + 1)+"/"+this.fileUris.size());
        }

        mAdapter = new ImageAdapter();
        mPager.setAdapter(mAdapter);
        mPager.setOnPageChangeListener(this);
        // Page 0 is the pager's default, so only a positive index needs setting; a -1 from indexOf
        // also leaves page 0.
        if(this.curIndex >0)
            mPager.setCurrentItem(this.curIndex);
    }

    @SuppressWarnings("deprecation")
    private void showPic(View convertView, final ImageView wivPhoto, String uri) {
        // When the detector reports an event handled, onTouch returns true and the image view's
        // own touch handling is skipped for that event.
        wivPhoto.setOnTouchListener(this);
        if (!this.isFinishing()) {
            Glide.with(this).load(uri).into(wivPhoto);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mLongPressGesture.onTouchEvent(event)) {
            return true;
        }
        return false;
    }

    public void onClick(View v) {
        int id = v.getId();
        // Finishes only for a view whose id is the photo id; any other view is ignored.
        if (id == R.id.wivPhoto) {
            finish();
        }
    }

    public void moreMenuPicClick(View v) {
        String[] array = new String[1];
        array[0] = "保存到手机";
        // This is the same dialog as the long press, so both paths save whichever page is current.
        showBottomDialog(array, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (pos == 0) {
                    savePic(fileNextUri);
                }
                dismissBottomDialog();
            }
        }, null);
    }

    public void savePic(final String uri) {
        // The name is made unique by the current milliseconds, giving a name of the form
        // 图片_<millis>.jpg.
        final String imgName = "图片_"+System.currentTimeMillis()+".jpg";
        // Glide decodes asynchronously and calls onResourceReady on the main thread. Any exception
        // while writing is only printed, so the user sees nothing in that case.
        Glide.with(mContext).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                try {
                    saveBitmap(imgName, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the raw bytes to the path from Utils.getTakePhonePath, creating the folder first if
     * needed. Registration with insertImage runs after the finally block.
     */
    public void saveBitmap(String fileName, byte[] data) {
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            FileOutputStream fos = null;
            try {
                String filePath = Utils.getTakePhonePath();
                File file1 = new File(filePath);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                fileName = filePath + "/" + fileName;
                fos = new FileOutputStream(fileName);
                fos.write(data);
                Toast.makeText(mContext,"图片已保存到"+filePath,Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                try {
                    if(fos != null){
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileUtil.insertImage(NewPicActivity.this, fileName);
        } else {
            Toast.makeText(mContext,"请检查存储卡是否可用",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses as JPEG at quality 100 into the fixed pictures folder, creating it when absent.
     */
    public void saveBitmap(String fileName, Bitmap bitmap) {
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            FileOutputStream fos = null;
            try {
                String filePath = AppConstants.FILE_PICTURES_TANKER;
                File file1 = new File(filePath);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                fileName = filePath + "/" + fileName;
                fos = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                // Closing here and again in finally is harmless, because closing a
                // FileOutputStream that is already closed does nothing.
                fos.close();
                showToast("图片已保存到"+filePath);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片保存失败");
                // Returning here skips insertImage after a failed write, while the finally block
                // still closes the stream.
                return;
            }finally{
                try {
                    if(fos != null){
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileUtil.insertImage(NewPicActivity.this, fileName);
        } else {
            showToast("请检查手机存储是否可用");
        }
    }

    /**
     * Only uris that start with "http" are handed to another app through ACTION_VIEW; any other
     * uri does nothing.
     */
    public void browerPic() {
        fileNextUri = fileUris.get(curIndex);
        if (fileNextUri.startsWith("http")) {
            if (TextUtils.isEmpty(fileNextUri)) {
                return;
            }
            Uri uri = Uri.parse(fileNextUri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Packs the start uri, a network flag and the full list into the intent that initView reads.
     */
    public static void invoke(Context context, String fileNextUri,
                              boolean isNetUri,ArrayList<String> fileUris) {
        Intent intent = new Intent(context, NewPicActivity.class);
        intent.putExtra("file_next_uri", fileNextUri);
        intent.putExtra("is_net", isNetUri);
        intent.putStringArrayListExtra("file_next_uris", fileUris);
        context.startActivity(intent);
    }

    /**
     * Tags each page's image "image"+position, for example "image3" for page 3, so getItem can
     * find it later. getItem returns null when no attached page carries that tag.
     */
    public class ImageAdapter extends MyViewPager.MyImageAdapter {

        @Override
        public GestureImageView getItem(ViewPager pager, int position) {
            return (GestureImageView) pager.findViewWithTag("image" + position);
        }

        @Override
        public int getCount() {
            return fileUris.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater mLayoutInflater = (LayoutInflater) NewPicActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = mLayoutInflater.inflate(R.layout.pic_layout,container, false);

            GestureImageView wivPhoto = (GestureImageView) convertView.findViewById(R.id.wivPhoto);
            wivPhoto.setTag("image" + position);
            container.addView(convertView);

            // An empty uri leaves its page blank instead of starting a load.
            if (!TextUtils.isEmpty(fileUris.get(position))) {
                showPic(convertView, wivPhoto, fileUris.get(position));
            }
            return convertView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of pic_layout to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }

        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own root view, so identity is the whole match.
            return view == object;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets the zoom of the page being left, looked up while curIndex still points at it.
        if(this.curIndex != position){
            GestureImageView gestureImageView = mAdapter.getItem(mPager,this.curIndex);
            if(gestureImageView != null){
                gestureImageView.reset();
            }
        }
        this.curIndex = position;
        // keep the picture offered for saving in step with the visible page
        fileNextUri = this.fileUris.get(position);
        if(this.countText.getVisibility() == View.VISIBLE) {
            this.countText.setText((curIndex + 1) + "/" + this.fileUris.size());
            this.countText1.setText((curIndex + 1) + "/" + this.fileUris.size());
        }
        mPager.setCurrentItem(this.curIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = ButterKnife.bind(this);
        unbinder.unbind();
    }

}
