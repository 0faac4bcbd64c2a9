/*
 * Binds a list of image paths into a grid of equally sized cells for a post editor, sizing every
 * cell from the screen width. The last list entry is drawn as an add cell carrying the hint text.
 * Positions at or beyond the maximum count are hidden entirely, and every other position shows its
 * image loaded by Glide. The list is held by reference, not copied.
 */
package com.dordaria.app.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordaria.app.R;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.ui.widget.IconFontTextView;

import java.util.List;

public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<String> mDatas;
    private String hintStr = "";
    /**
     * Positions at or above this index render nothing, which caps how many cells are visible even
     * when the list is longer.
     */
    private int maxCount;

    public PostArticleImgAdapter(Context context, List<String> datas,String str,int max) {
        this.mDatas = datas;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.hintStr = str;
        this.maxCount = max;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        LinearLayout llAdd;
        TextView tvAddText;
        IconFontTextView tv_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sdv);
            llAdd = itemView.findViewById(R.id.ll_add);
            tvAddText = itemView.findViewById(R.id.tv_add_text);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_post_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DisplayMetrics dm = new DisplayMetrics();
        dm.widthPixels = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // Cell width is a third of the screen width less four gaps from Utils.dip2px. On a
        // 1080-pixel screen where that call returns 30, imageWidth is 960 and each cell is 320 by
        // 240, a 4:3 box.
        int imageWidth = dm.widthPixels - Utils.dip2px(mContext, 10) * 4;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth / 3, imageWidth / 4);
        holder.imageView.setLayoutParams(layoutParams);
        // Image and add cell share one params object, so both fill the same box in the frame.
        holder.llAdd.setLayoutParams(layoutParams);
        holder.tvAddText.setText(hintStr);

        // The cap is checked first, so when the list is longer than maxCount even the last (add)
        // entry is hidden. The delete icon stays hidden in all three branches.
        if (position >= maxCount){
            holder.imageView.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        } else if (position == mDatas.size() - 1) {
            holder.imageView.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }
        // Glide is asked to load the entry at every position, including the add and hidden cells
        // whose ImageView is gone.
        Glide.with(mContext).asBitmap().load(mDatas.get(position)).centerCrop().placeholder(R.drawable.ic_pic_loading).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
