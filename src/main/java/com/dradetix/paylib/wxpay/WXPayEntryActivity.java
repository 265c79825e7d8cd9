/*
 * Receives WeChat payment responses: the SDK handle built in onCreate parses the launching intent,
 * and later ones in onNewIntent, then calls onResp. onResp turns a success, cancel or error code
 * into a listener call or a broadcast scoped to this package, then clears the shared listener and
 * closes the activity.
 */
package com.dradetix.paylib.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetix.paylib.PayFilter;
import com.dradetix.paylib.PayLib;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        api = WXAPIFactory.createWXAPI(this, PayLib.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent before it is handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Non-payment responses and unlisted codes send nothing, yet still clear the listener and
		// finish the activity below.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK: // 0支付成功
					if (PayLib.payResultListener == null) {
						sendBroadcast(new Intent(PayFilter.PAY_SUCCESS).setPackage(getPackageName()));
					} else {
						PayLib.payResultListener.onPaySuccess();
					}
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:// -2用户取消
					if (PayLib.payResultListener == null) {
						sendBroadcast(new Intent(PayFilter.PAY_CANCEL).setPackage(getPackageName()));
					} else {
						PayLib.payResultListener.onPayCancel();
					}
					break;
				case BaseResp.ErrCode.ERR_COMM:// -1支付失败
					if (PayLib.payResultListener == null) {
						sendBroadcast(new Intent(PayFilter.PAY_ERROR).setPackage(getPackageName()));
					} else {
						// No error text is passed for this code.
						PayLib.payResultListener.onPayError("");
					}
					break;
				default:
					break;
			}
		}
		PayLib.payResultListener = null;
		finish();
    }
	
}
