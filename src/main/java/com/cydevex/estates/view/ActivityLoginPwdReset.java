/*
 * Drives a screen where the user resets or changes a password: they enter a phone number or email,
 * request a verification code, type a new password and submit. onClick routes every bound tap. The
 * get-code tap goes through getVerify, which posts the account to sendVerify and starts the
 * countdown in mVerifyHandler when the status is 1. The submit tap checks the input and calls
 * updatePwd, which posts account, password and code either as plain fields or as a Base64 payload
 * with an MD5 check code, depending on the app config, and passes the outcome to handler_pwd on
 * the main thread. usernameType (1 phone, 0 email) and flag (1 when opened while logged in) decide
 * how the account field behaves and which intent extra fills it.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.DialogUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.MD5Utils;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.PwdFilterUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 密码重置界面
 */
public class ActivityLoginPwdReset extends OtherBase2Activity {

	@BindView(R.id.layout_loginpwdreset_top)
	LinearLayout layout_loginpwdreset_top;
	@BindView(R.id.edit_loginpwdreset_phone)
	ClearEditText edit_loginpwdreset_phone;// 手机号
	@BindView(R.id.edit_loginpwdreset_verifycode)
	ClearEditText edit_loginpwdreset_verifycode;// 验证码
	@BindView(R.id.btn_loginpwdreset_getcode)
	Button btn_loginpwdreset_getcode;
	@BindView(R.id.img_loginpwd_left)
	ImageView img_loginpwd_left;
	@BindView(R.id.loginpwd_reset_newpassword)
	ClearEditText text_pwd_new_title_new;
	@BindView(R.id.text_loginpwd_set_title)
	TextView text_loginpwd_set_title;
	@BindView(R.id.text_loginpwd_set_title2)
	TextView text_loginpwd_set_title2;
	@BindView(R.id.layout_phone_info)
	LinearLayout layout_phone_info;
	@BindView(R.id.layout_loginpwd_set_verification)
	LinearLayout layout_loginpwd_set_verification;
	@BindView(R.id.tv_username_type)
	TextView tv_username_type;
	@BindView(R.id.v_line)
	View v_line;

	/**
	 * Read from the "flag" extra. A value of 1 locks the account field and refills it from the
	 * intent extras whenever the account type is toggled.
	 */
	private int flag;

	/**
	 * Built in initView around the get-code button. getVerify loads its second counter, a
	 * successful reset sets it to zero, and it is cancelled on back, close and onPause.
	 */
	private VerifyHandler mVerifyHandler = null;
	private String type = "";
	private int resultCode = 1;

	private String phone_number = "";
	private String area_code = "";
	private String checkcode = "";

	String str_pwd = "";
	/**
	 * 1 makes the account field take a phone number (digits, at most 11), 0 an email (text, at
	 * most 30). It also picks the error message and the toggle labels.
	 */
	private int usernameType;

	/**
	 * Whether the new password is shown as plain text; each tap on img_loginpwd_left flips it.
	 */
	private boolean passwordShow = false;
	private boolean passwordShowSure = false;
	private int reqType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and bound before super.onCreate, so the views exist when the base
		// setup and the lines below touch them.
		setContentView(R.layout.activity_loginpwd_reset);

		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);

		// Starts in phone mode: the toggle label offers email and the field takes up to 11 digits.
		usernameType = 1;//手机
		base_title_text.setText("");
		base_title_right_text.setText(R.string.login_by_phone_login);
		tv_username_type.setText(getString(R.string.loginpwd_reset_email));

		edit_loginpwdreset_phone.setHint(getString(R.string.loginpwd_reset_phonenumber_hint));
		edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter[] filterg = { new InputFilter.LengthFilter(11)};
		edit_loginpwdreset_phone.setFilters(filterg);

		initView();

	}

	private void initView() {

		mVerifyHandler = new VerifyHandler(mContext, btn_loginpwdreset_getcode);

		v_line.setVisibility(View.GONE);

		// Defaults to 0 when the extra is absent, which leaves the field editable and the right
		// title text visible.
		flag = getIntent().getIntExtra("flag", 0);
		String phone = getIntent().getStringExtra("phone");
		String email = getIntent().getStringExtra("email");

		if (flag == 1) { //已登录
			edit_loginpwdreset_phone.setEnabled(false); //界面不能手动编辑
			base_title_right_text.setVisibility(View.GONE);
			text_loginpwd_set_title.setText(getString(R.string.setting_page_password_change));

			// With both phone and email, the phone is shown and the toggle stays visible. With
			// only one, the toggle is hidden and the field shows that value, switching to email
			// mode (text, 30 characters) when only an email exists. If both are empty, no branch
			// applies and the defaults from onCreate stay.
			if (!phone.isEmpty() && !email.isEmpty()) {
				tv_username_type.setVisibility(View.VISIBLE);
				usernameType = 1;//手机
				edit_loginpwdreset_phone.setText(phone);
				edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_NUMBER);

			} else if (!phone.isEmpty() && email.isEmpty()) {
				tv_username_type.setVisibility(View.GONE);
				usernameType = 1;//手机
				edit_loginpwdreset_phone.setText(phone);
				edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_NUMBER);

			} else if (phone.isEmpty() && !email.isEmpty()) {
				tv_username_type.setVisibility(View.GONE);
				usernameType = 0;//邮箱
				text_loginpwd_set_title2.setText(getString(R.string.loginpwd_reset_email));
				edit_loginpwdreset_phone.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(30)});
				edit_loginpwdreset_phone.setText(email);
				edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_TEXT);
			}

		}



	}

	@OnClick({ R.id.base_title_left_img,
			R.id.base_title_right_text,
			R.id.text_loginpwdreset_sure,
			R.id.img_loginpwd_left,
			R.id.btn_loginpwdreset_getcode,
			R.id.tv_username_type})
	void onClick(View v) {
		switch (v.getId()) {
		// Both title taps cancel the countdown before finishing, so it stops driving the get-code
		// button.
		case R.id.base_title_left_img:
			mVerifyHandler.cancle();
			finish();
			break;
		case R.id.base_title_right_text:
			mVerifyHandler.cancle();
			finish();
			break;
		case R.id.btn_loginpwdreset_getcode:
			reqType = 0;
			getVerify();
			break;
		
		
		case R.id.img_loginpwd_left:// 显示/隐藏密码
			
			Drawable drawable;
			// Switches between plain-text and masked display of the new password and swaps the eye
			// icon to match.
			if (!passwordShow) {
				text_pwd_new_title_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				
				passwordShow = true;
				drawable = getResources().getDrawable(R.mipmap.img_pwd_show);
				img_loginpwd_left.setImageDrawable(drawable);

			} else {
				text_pwd_new_title_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
				passwordShow = false;
				drawable = getResources().getDrawable(R.mipmap.img_pwd_unshow);
				img_loginpwd_left.setImageDrawable(drawable);
			}
			
			// After the transformation changes, the cursor is put back at the end of the text. An
			// empty field is skipped.
			int len = text_pwd_new_title_new.getText().toString().length();
			if (len>0){
				text_pwd_new_title_new.setSelection(len);
			}
			
			break;
		
			
		case R.id.text_loginpwdreset_sure:

			String str_pwd = text_pwd_new_title_new.getText().toString();
			phone_number =edit_loginpwdreset_phone.getText().toString();
			// Checks run in order and stop at the first failure, marking only that field: an empty
			// account, then a password of 5 characters or fewer (so "abc12" fails and "abc123"
			// passes), then a password of only digits or only letters. The verification code is
			// not checked here.
			if (phone_number.equals("")) {
				edit_loginpwdreset_phone.setError(
						getString((usernameType== 1)?
								R.string.bingphone_phonenumber_input:
								R.string.bingphone_email_input));
				break;
			}

			if (str_pwd.length() <= 5) {
				text_pwd_new_title_new.setError(getString(R.string.login_by_pwd_least_length));
				break;
			}
			// 密码不能是纯数字或纯字母
			if (PwdFilterUtil.isNumeric(str_pwd) || PwdFilterUtil.isChar(str_pwd)) {
				text_pwd_new_title_new.setError(getString(R.string.login_by_pwd_number_letter));
				break;
			}
			updatePwd();
			break;

		case R.id.tv_username_type:
			// Toggling resets the hint, input type, length filter and any error on the account
			// field. When logged in, it also fills the field from the matching intent extra.
			if (usernameType == 1) {//手机
				usernameType = 0;
				text_loginpwd_set_title2.setText(getString(R.string.loginpwd_reset_email));
				tv_username_type.setText(getString(R.string.loginpwd_reset_phone));

				edit_loginpwdreset_phone.setHint(getString(R.string.reg_by_email_input_hint));
				edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_TEXT);

				InputFilter[] filters = { new InputFilter.LengthFilter(30)};
				edit_loginpwdreset_phone.setFilters(filters);

				edit_loginpwdreset_phone.setError(null, null);

				if (flag == 1) { //已登录
					String email = getIntent().getStringExtra("email");
					edit_loginpwdreset_phone.setText(email);
				}

			} else {
				usernameType = 1;//手机
				text_loginpwd_set_title2.setText(getString(R.string.loginpwd_reset_phone));
				tv_username_type.setText(getString(R.string.loginpwd_reset_email));
				edit_loginpwdreset_phone.setHint(getString(R.string.loginpwd_reset_phonenumber_hint));
				edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_NUMBER);

				InputFilter[] filters = { new InputFilter.LengthFilter(11)};
				edit_loginpwdreset_phone.setFilters(filters);

				edit_loginpwdreset_phone.setError(null, null);

				if (flag == 1) { //已登录
					String phone = getIntent().getStringExtra("phone");
					edit_loginpwdreset_phone.setText(phone);
				}

			}
			break;
		default:
			break;
		}
	}
	
	private void updatePwd() {
		// The loading dialog shown here is closed at the start of handler_pwd, whatever the
		// result.
		showLoading(getString(R.string.userinfo_updating));

		String URL_MODIFY_PWD = BaseService.BASE_URL_DEVELOP + "login_register/resetPassword";
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Values are read straight from the fields at submit time.
		map.put("account", edit_loginpwdreset_phone.getText().toString());
		map.put("password", text_pwd_new_title_new.getText().toString());
		map.put("code", edit_loginpwdreset_verifycode.getText().toString());

		Gson gson = new Gson();
		String str_request = gson.toJson(map);

		// Payload: the JSON of account, password and code, Base64-encoded without line breaks.
		// checkCode is the MD5 of that Base64 string with the configured secret key appended.
		String str_request_base64 = Base64.encodeToString((str_request).getBytes(), Base64.NO_WRAP);

		//接口1	加密的数据（String）//接口2	MD5加密盐值（String）
		String aesKey = AppConfig.getInstance().getAppConfig();
		Gson gson_aesKey = new Gson();
		AppConfigGson appConfigGson = gson_aesKey.fromJson(aesKey, AppConfigGson.class);
		String secretKey =  appConfigGson.getData().getSecret_key_api();
		String str_md5 = MD5Utils.encode(str_request_base64+secretKey);

		HashMap<String, Object> map_request_base64 = new HashMap<String, Object>();
		map_request_base64.put("req", str_request_base64);
		map_request_base64.put("checkCode", str_md5);

		HashMap<String, Object> map_request = new HashMap<String, Object>();
		String aseKey = appConfigGson.getData().getNeedencryption();
		HashMap<String, Object> realmap;
		// A needencryption value of "1" sends only req and checkCode. Any other value sends the
		// plain account, password and code map.
		if (aseKey.equals("1")) { //需要加密
			realmap = map_request_base64;
		}else {
			realmap = map;
		}

		// OkHttp callbacks run off the main thread, so results go through handler_pwd instead of
		// touching views here.
		CompassRealOkUtil.doPostMap(URL_MODIFY_PWD, realmap, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// 失败返回的方法
				LogUtil.i("updateUserInfo--onFailure()");
				// A network failure sends message 0 with no object, so the handler falls back to
				// the generic failure text.
				handler_pwd.sendEmptyMessage(0);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// 请求成功返回的方法
				String result = response.body().string();
				LogUtil.i("updateUserInfo.onResponse.result=" + result);
				Gson gson = new Gson();
				CompassResponse mCompassResponse = null;
				try {
					mCompassResponse = gson.fromJson(result, CompassResponse.class);
				} catch (JsonParseException e) {
					LogUtil.i("updateUserInfo.onResponse parse failed");
				}
				// A status of 1 maps to message 1. Any other status, and a body that failed to
				// parse (a null object), map to message 0.
				if (mCompassResponse != null && mCompassResponse.getStatus() == 1) {
					Message msg = new Message();
					msg.what = 1;
					msg.obj = mCompassResponse;
					handler_pwd.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = mCompassResponse;
					handler_pwd.sendMessage(msg);
				}
			}
		});
	}
	
	/**
	 * Created while the activity is constructed, so it handles messages on the main thread.
	 */
	Handler handler_pwd = new Handler(){
		   @Override  
	        public void handleMessage(Message msg){  
			   super.handleMessage(msg);
			   mDialog = null;
			   if (DialogUtil.rs_dialog != null && DialogUtil.rs_dialog.isShowing()) {
				   DialogUtil.rs_dialog.dismiss();
				   DialogUtil.rs_dialog = null;
			   }
	           switch (msg.what) {  
	               case 1:// OK
	            	   LogUtil.i("密码修改成功------------");
	            	   // On success it zeroes the countdown, shows the server message, blanks the
	            	   // stored current token, and returns result code 2074 to the caller before
	            	   // closing.
	            	   mVerifyHandler.second = 0;
	            	   CompassResponse item = (CompassResponse ) msg.obj;
		   					ToastUtil.showToast(mContext, item.getMsg());
		   					
		   					PreferenceUtil.commitString("USERTOKEN_CURRENT", ""); //清除token
		   					
		   					setResult(2074);
		   					finish();

	                   break;  
	               case 0:// 失败
	            	   LogUtil.i("密码修改失败------------");
	            	   // A parsed failure response goes through checkResponse and then shows the
	            	   // server message. A null object, from a network failure or an unparseable
	            	   // body, shows the local failure text.
	            	   if (msg.obj != null) {
							CompassResponse item2 = (CompassResponse ) msg.obj;
						   checkResponse(item2);
						   ToastUtil.showToast(mContext, item2.getMsg());
						} else {
	            		   ToastUtil.showToast(mContext, getString(R.string.pwd_update_fail));
						}
	           }  
	       }
	};	
	
	
	

	private void getVerify() {
		
		// The countdown length is read from config before the account check, so it is set even
		// when the request is not sent.
		int mSecond = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
	    mVerifyHandler.second = mSecond;

		
		phone_number = edit_loginpwdreset_phone.getText().toString();
		if (phone_number.equals("")) {
			edit_loginpwdreset_phone.setError(
					getString((usernameType == 1)?
							R.string.bingphone_phonenumber_input:
							R.string.bingphone_email_input));
			return;
		}

		// The button stays disabled while the request is in flight. Both callbacks re-enable it on
		// the UI thread.
		btn_loginpwdreset_getcode.setEnabled(false);
		showLoading(getString(R.string.login_pwd_loading));

		VerifyRequest mVerifyRequest = new VerifyRequest();
		mVerifyRequest.setText("zhaohuimima");
		mVerifyRequest.setAccount(phone_number);

		LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
		String URL = BaseService.BASE_URL_DEVELOP + "login_register/sendVerify";
		CompassRealOkUtil.doPostJson(URL, new Gson().toJson(mVerifyRequest), new Callback() {

			@Override
			public void onFailure(Call arg0, IOException e) {

				LogUtil.i("onFailure--------------e=" + e.toString());
				runOnUiThread(new Runnable() {
					public void run() {
						dissmissLoading();
						btn_loginpwdreset_getcode.setEnabled(true);

					}
				});

			}

			@Override
			public void onResponse(Call arg0, Response response) throws IOException {
				final String result = response.body().string();
				LogUtil.i("result=" + result);
				runOnUiThread(new Runnable() {
					public void run() {
						dissmissLoading();
						btn_loginpwdreset_getcode.setEnabled(true);
						Gson gson = new Gson();
						CompassResponse item = null;
						try {
							item = gson.fromJson(result, CompassResponse.class);
						} catch (JsonParseException e) {
							LogUtil.i("sendVerify parse failed");
						}
						// For an unparseable body, the dialog is closed and the button re-enabled,
						// but no toast is shown.
						if (item == null) {
							return;
						}
						ToastUtil.showToast(mContext, item.getMsg());
						// The countdown starts only when the server reports status 1.
						if (item.getStatus() == 1) {
							// 开始倒计时
							mVerifyHandler.sendEmptyMessage(0);
						}
					}
				});

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen cancels the countdown.
		mVerifyHandler.cancle();
	}



}
