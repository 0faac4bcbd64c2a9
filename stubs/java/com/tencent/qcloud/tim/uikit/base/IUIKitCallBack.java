/* Stand-in for the Tencent IM UI kit, which needs the IM SDK's native code and a cloud: result of a UI kit call. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
