/*
 * Maps net-disk files, resource records and file extensions to drawable ids. Numeric types index
 * fixed arrays, and values outside each accepted range fall back to one fixed entry. Extension
 * strings are looked up in a map filled once in a static block.
 */
package com.dordaria.app.util;

import com.dordaria.app.R;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.ResourceLast;

import java.util.HashMap;
import java.util.Map;

public class ResourceUtil {

    /**
     * 网盘内数据默认图标
     */
    private static final int[] ICON_FILES = {
            R.drawable.message_file_icon_dir,
            R.drawable.message_file_icon_pdf,
            R.drawable.message_file_icon_doc,
            R.drawable.message_file_icon_xls,
            R.drawable.message_file_icon_ppt,
            R.drawable.message_file_icon_pic,
            R.drawable.message_file_icon_video,
            R.drawable.message_file_icon_zip
    };
    /**
     * Keys are lower-case extensions without a dot, and several keys share one icon (doc/docx,
     * xls/xlsx, ppt/pptx, png/jpg/jpeg).
     */
    private static Map<String, Integer> ICON_MAPS = new HashMap<>();
    static {
        ICON_MAPS.put("pdf", R.drawable.message_file_icon_pdf);
        ICON_MAPS.put("doc", R.drawable.message_file_icon_doc);
        ICON_MAPS.put("docx", R.drawable.message_file_icon_doc);
        ICON_MAPS.put("xls", R.drawable.message_file_icon_xls);
        ICON_MAPS.put("xlsx", R.drawable.message_file_icon_xls);
        ICON_MAPS.put("ppt", R.drawable.message_file_icon_ppt);
        ICON_MAPS.put("pptx", R.drawable.message_file_icon_ppt);
        ICON_MAPS.put("png", R.drawable.message_file_icon_pic);
        ICON_MAPS.put("jpg", R.drawable.message_file_icon_pic);
        ICON_MAPS.put("jpeg", R.drawable.message_file_icon_pic);
        ICON_MAPS.put("mp4", R.drawable.message_file_icon_video);
        ICON_MAPS.put("zip", R.drawable.message_file_icon_zip);
    }

    /**
     * 网盘内数据默认图标 --- 用于转发/分享网盘内资料
     */
    private static final int[] SHRE_ICON_FILES = {
            R.drawable.ic_message_file_icon_zip,
            R.drawable.ic_message_file_icon_pdf,
            R.drawable.ic_message_file_icon_doc,
            R.drawable.ic_message_file_icon_xls,
            R.drawable.ic_message_file_icon_ppt,
            R.drawable.ic_message_file_icon_txt,
            R.drawable.ic_message_file_icon_txt,
            R.drawable.ic_message_file_icon_zip
    };

    /**
     * 资源库图标
     */
    private static final int[] ICON_RESOURCE = {
            R.drawable.ic_resource_image_text,
            R.drawable.ic_resource_speak,
            R.drawable.ic_resource_product,
            R.drawable.ic_resource_activity,
            R.drawable.ic_resource_poster,
            R.drawable.ic_resource_like,
            R.drawable.ic_resource_top,
            R.drawable.ic_resource_news,
            R.drawable.ic_resource_video,
            R.drawable.ic_resource_brochure,
            R.drawable.ic_resource_company_case,
            R.drawable.ic_resource_company_solution,
            R.drawable.ic_resource_net_file
    };

    /**
     * A null file or a type outside 0..6 returns index 7. Otherwise the dir flag is checked before
     * the type, so a directory always gets index 0. For example, a non-directory with type 3 gets
     * ICON_FILES[3].
     */
    public static int getIcon(NetFile netFile) {
        if (null == netFile || netFile.type > 6 || netFile.type < 0) {
            return ICON_FILES[7];
        }
        return netFile.dir ? ICON_FILES[0] : ICON_FILES[netFile.getType()];
    }
    /**
     * Same range and dir rules as getIcon, over the share array. There, indexes 0 and 7 are the
     * same drawable and so are 5 and 6, so directories and out-of-range types look alike.
     */
    public static int getFileShareIcon(NetFile netFile) {
        if (null == netFile || netFile.type > 6 || netFile.type < 0) {
            return SHRE_ICON_FILES[7];
        }
        return netFile.dir ? SHRE_ICON_FILES[0] : SHRE_ICON_FILES[netFile.getType()];
    }

    /**
     * resourceType 1..13 maps to index type - 1, for example 13 to index 12. Null or out-of-range
     * values fall back to index 0, the same icon as type 1.
     */
    public static int getIcon(ResourceLast resource) {
        if (null == resource || resource.resourceType < 1 || resource.resourceType > 13) {
            return ICON_RESOURCE[0];
        }
        return ICON_RESOURCE[resource.resourceType - 1];
    }


    /**
     * The lookup is exact and case-sensitive, so only a bare lower-case extension such as "docx"
     * matches. Anything else returns null, which throws if unboxed to int.
     */
    public static Integer getIcon(String fileUrl){
        return ICON_MAPS.get(fileUrl);
    }






}
