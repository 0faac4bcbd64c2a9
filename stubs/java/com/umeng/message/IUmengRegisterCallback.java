/* Stand-in for the Umeng push SDK, whose push service can't be reached: result of a device registration. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
