/*
 * Static helpers that keep no state between calls: each call builds its own formatter, stream,
 * pattern or filter. Date helpers either slice compact strings such as yyyyMMddHHmm by character
 * position or read epoch-millisecond text, and they format in the device's default time zone and
 * locale. String helpers split, count, join and remove elements of separator-delimited lists, and
 * addSplitSt appends an element that splitSt can later remove. Other helpers read package and
 * device info through MyApplication.mCompassRealApplication, convert bitmaps to PNG bytes or
 * Base64 text and back, and return InputFilter arrays that put a prefix symbol before numeric
 * input.
 */
package com.cydevex.estates.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	public static void showToast(Context mContext, String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 判断字符串是否为空
	 *
	 * @param charSequence
	 *            字符串
	 * @return true为空，false不为空
	 */
	public static boolean isEmpty(CharSequence charSequence) {
		// Only null or zero length counts as empty, so a string of spaces is not empty.
		return charSequence == null || charSequence.length() == 0;
	}

	/**
	 * 	return String 当前时间： yyyy-MM-dd格式数据
	 */
	public static String getCurrentDate() {// 获取‘yyyy-MM-dd’
		String time = "";
		// Uses the device's default time zone, so near midnight the day can differ from UTC.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf1.format(System.currentTimeMillis());
		return time;
	}

	/**
	 * return String yyyy-MM-dd格式数据
	 */
	public static String getSubDate(String dateString) {
		String time = dateString;
		// Needs yyyyMMdd in the first eight characters, so "20140409" and "201404091300" both give
		// "2014-04-09". Null or empty input comes back unchanged, and a non-empty string under
		// eight characters throws StringIndexOutOfBoundsException.
		if (!isEmpty(dateString)) {
			time =  dateString.substring(0, 4) + "-"
					+ dateString.substring(4, 6) + "-"
					+ dateString.substring(6, 8);
		}
		
		return time;
	}
	
	/**
	 * return String 13:00格式数据
	 */
	public static String getTime(String dateString) {
		String time = dateString;
		// Takes hours from characters 8 and 9 and minutes from 10 and 11, so "201404091300" gives
		// "13:00". A non-empty input needs at least twelve characters.
		if (!isEmpty(dateString)) {
			time =  dateString.substring(8, 10) + ":"
			+ dateString.substring(10, 12);
		}
		
		return time;
	}
	
	/**
	 * return String 2014-04-09格式数据
	 */
	public static String getFlightDate(String dateString) {
		String time = dateString;
		// Same slicing as getSubDate, with the same eight-character minimum.
		if (!isEmpty(dateString)) {
			time =  dateString.substring(0, 4) + "-"
			+ dateString.substring(4, 6) + "-"
			+ dateString.substring(6, 8);
		}
		
		return time;
	}
	
	public static String getFlightDate1(String tDateString) {
		String dateString = tDateString;
		String time = dateString;
		if (!isEmpty(dateString)) {
			// Puts the current year before Chinese month-day text: with current year Y, "4月9日"
			// becomes "Y-4-9". Month and day keep whatever padding the input had.
			String currentyear = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));// 获取当前年份
			time =  currentyear + "-"+dateString.replace("月", "-").replace("日", "");
		}
		return time;
	}
	
	public static String getFlightDate2(String tDateString) {
		String dateString = tDateString;
		String time = dateString;
		if (!isEmpty(dateString)) {
			String currentyear = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));// 获取当前年份
			// Drops both markers with no separator, so "4月9日" gives "Y49" and "12月10日" gives
			// "Y1210". The result length therefore depends on the input's padding, 6 versus 8
			// characters here.
			time =  currentyear + dateString.replace("月", "").replace("日", "");
		}
		return time;
	}
	
	/**
	 * return String 20140409格式数据
	 */
	public static String getDate(String dateString) {
		String time = dateString;
		// The input is epoch milliseconds as decimal text. Non-numeric text throws
		// NumberFormatException, which is not caught here.
		if (!isEmpty(dateString)) {
			 Date date = new Date(Long.parseLong(dateString));
			 time = new SimpleDateFormat("yyyyMMdd").format(date);
		}
		return time;
	}

	/**
	 * return String 按type格式化的时间
	 */
	public static String getDates(String dateString,String type) {
		String time = dateString;
		// type is a SimpleDateFormat pattern such as "MM-dd HH:mm", and an invalid pattern throws
		// IllegalArgumentException.
		if (!isEmpty(dateString)) {
			Date date = new Date(Long.parseLong(dateString));
			time = new SimpleDateFormat(type).format(date);
		}
		return time;
	}
	/**
	 * return String yyyy-MM-dd HH:mm:ss格式数据
	 */
	public static String getDetailDate(String dateString) {
		String time = dateString;
		// Same millisecond parsing as getDate, shown down to the second.
		if (!isEmpty(dateString)) {
			Date date = new Date(Long.parseLong(dateString));
			time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		}
		return time;
	}

	/**
	 * return String yyyy-MM-dd HH:mm:ss格式数据
	 */
	public static String getMsgDetailDate(Long dateString) {
		// A null argument returns the text "null", because the concatenation runs before the
		// check. A Long's text is never empty, so only the null test can fail.
		String time = dateString+"";
		if (dateString != null && dateString.toString().length() != 0) {
			Date date = new Date(dateString);

			time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		}
		return time;
	}


	/**
	 * return Long 秒级时间戳 1396513590
	 */
	public static Long getLongTime(String dateString) {
		Long time = null;
		// Rebuilds yyyyMMddHHmm as " yyyy-MM-dd HH:mm ", with a space at each end to match the
		// pattern below. The input needs at least twelve characters, and seconds are taken as
		// zero.
		String dateString2 = " " + dateString.substring(0, 4) + "-"
				+ dateString.substring(4, 6) + "-"
				+ dateString.substring(6, 8) + " "
				+ dateString.substring(8, 10) + ":"
				+ dateString.substring(10, 12) + " ";
		Date date = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				" yyyy-MM-dd HH:mm ");
		try {
			// A parse failure is only printed and leaves date null, so the division below then
			// throws NullPointerException.
			date = simpleDateFormat.parse(dateString2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		time = date.getTime() / 1000;
		return time;
	}

	public static String getYMDTime(Date data) {
		return new SimpleDateFormat("yyyy-MM-dd").format(data);
	}

	/**
	 * return String 时间格式 8天16小时45分
	 */
	public static String getFlyTime(Long time) {
		String result = "";
		String s = "";
		Long day = 0L;
		Long hour = 0L;
		Long minute = 0L;
		Long day1 = 24L * 60 * 60;// 天
		// time is in seconds: 751500 splits into 8 days (691200), 16 hours (57600) and 45 minutes
		// (2700), giving "8天16小时45分". Leftover seconds are dropped, and a null time throws
		// NullPointerException on unboxing.
		day = time / day1;
		hour = (time % day1) / (60 * 60);
		minute = (time % day1) % (60 * 60) / 60;
		// Only leading zero units are left out: 90061 seconds gives "1天1小时1分", 86460 gives
		// "1天0小时1分", and 59 gives "0分".
		if (day != 0) {
			s = day + "" + "天" + hour + "" + "小时" + minute + "" + "分";
		} else if (hour != 0) {
			s = hour + "" + "小时" + minute + "" + "分";
		} else {
			s = minute + "" + "分";
		}
		result = s;
		return result;
	}
	
	/**
	* 获取屏幕的宽
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}

	public static String getIdentityCard(String idno) {
		String last=null;
		// Keeps the first six and the last two characters and adds one star per hidden character,
		// so an 18-character number stays 18 long: six kept, ten stars, two kept. Under six
		// characters throws StringIndexOutOfBoundsException, and six to eight characters get no
		// stars.
		int length = idno.length();
		String first=idno.substring(0, 6);
		String end=idno.substring(length - 2, length);
		for (int i = 0; i < length-8; i++) {
			first += "*";
		}
		last=first+end;
		return last;
	}
	    
	  /**
	   * 获取应用版本号
	   */
	  public static int getVersionNum(){
	    // Reads this package's versionCode through the static
	    // MyApplication.mCompassRealApplication, which has to be set before this runs. The result
	    // stays 0 when the lookup fails.
	    PackageManager pm = MyApplication.mCompassRealApplication.getPackageManager();
	    int versionNum = 0;
	    try {
	      versionNum = pm.getPackageInfo(MyApplication.mCompassRealApplication.getPackageName(), 0).versionCode;
	    } catch (PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	    }
	    return versionNum;
	  }
	  public static String getDev(){
		  return Build.SERIAL;
	  }
	  
	  /**
	   * 获取应用版本名
	   */
	  public static String getVersionName(){
	    PackageManager pm = MyApplication.mCompassRealApplication.getPackageManager();
	    String versionName= "";
	    try {
	      // Returns "" when the package lookup fails, otherwise the versionName the package
	      // reports.
	      versionName=pm.getPackageInfo(MyApplication.mCompassRealApplication.getPackageName(), 0).versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	    }
	    return versionName;
	  }

	  /**
	   * 显示下载进度条
	   */
	  public static void showDownloadProgressDialog(Context mContext, String fileUrl, String updateContent){
	    // Builds a determinate horizontal dialog scaled 0 to 100 and shows it before the download
	    // starts. It then hands the dialog to DownloadAPKUtil and passes fileUrl to execute.
	    // Nothing in this method dismisses the dialog.
	    ProgressDialog pdialog = new ProgressDialog(mContext);
	    pdialog.setTitle(mContext.getString(R.string.string_splash_update_notice));  
        pdialog.setMessage("\n"+updateContent);  
        pdialog.setIndeterminate(false);  
        pdialog.setMax(100);  
        // Not cancelable, so the back key does not close it during the download.
        pdialog.setCancelable(false);
        pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
        pdialog.show();  
      
	    new DownloadAPKUtil(mContext,pdialog).execute(fileUrl);
  }
  
	  
	  
	public static String getCurrentDate(String type) {
		// type is a SimpleDateFormat pattern, applied to the current time in the default time
		// zone.
		return new SimpleDateFormat(type).format(new Date(System.currentTimeMillis()));// 获取当前日期
	}

	public static String getFlightResDate(String dateString){
		String time =dateString;
		if (!isEmpty(dateString)){
			// Removes every hyphen, which undoes getFlightDate: "2014-04-09" gives "20140409".
			time = time.replace("-","");
		}
		return time;
	}

	/**
	 * 设置Margin
	 */
	public static void setMargins(View v, int l, int t, int r, int b) {
		// A view whose layout params carry no margins is left as it is, with no error.
		// requestLayout is needed because changing the params in place does not start a new layout
		// pass.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	/**
	 * bitmap转byte数组
	 * @param bmp
	 * @param needRecycle
	 * @return
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 is ignored. Recycling comes after compress because
		// the bytes must be in output first, and once recycled, bmp can no longer be drawn.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/** 将字符串转成Bitmap类型 **/
    public static Bitmap stringtoBitmap(String string) {
        LogUtil.i("stringtoBitmap----string="+string);
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Invalid Base64 throws IllegalArgumentException, which is caught below. Bytes that
            // are not an image make decodeByteArray return null. Both cases return null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * 将Bitmap转换成字符串
     */
    public static String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // DEFAULT inserts a line break every 76 characters, and stringtoBitmap's DEFAULT decoding
        // accepts that.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

	/**
	 * 过滤特殊字符
	 * @param src
	 * @return
	 */
	public static String filter(String src) {
		// Removes everything except ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5. '('
		// and ')' are kept too, because inside the brackets they are literal members: "a-b(c)!中"
		// gives "ab(c)中".
		String regEx = "[^(a-zA-Z0-9\\u4e00-\\u9fa5)]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(src);
		return m.replaceAll("");
	}

	/**
	 * 生成指定长度的随机字母数字串
	 * @param length
	 */
	public static String getRandomString(int length) {
		String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		int baseLength = base.length();
		// Each position draws uniformly from the 62 characters of base, and a zero or negative
		// length gives "".
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(baseLength);
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	/**
	 * 获取应用国家码
	 * @return CN: 中国
	 */
	public static String getCountryZipCode(Context context){
		String CountryZipCode="";
		// Country code of the resources' configuration locale, such as "CN"; a locale with no
		// country gives "".
		Locale locale = context.getResources().getConfiguration().locale;
		CountryZipCode = locale.getCountry();
        return CountryZipCode;
    }

	/**
	 * 获取App配置文件信息 value
	 *
	 * @param context
	 * @param keyName
	 * @return
	 */
	public static String getAppMetaData(Context context, String keyName) {
		// Returns null for a null context or empty key, a failed package lookup, an app with no
		// meta-data, or a missing key. It is also null for a value the manifest stores as a
		// number, because Bundle.getString gives null for non-String values.
		if (context == null || TextUtils.isEmpty(keyName)) {
			return null;
		}
		String appMetaData = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					if (applicationInfo.metaData != null) {
						appMetaData = applicationInfo.metaData.getString(keyName);
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appMetaData;
	}

	public static String[] splitStr(String str, String child){
		// child is a regular expression, so "." or "|" must be escaped. Trailing empty pieces are
		// dropped: "a,b,," split on "," gives two pieces.
		return str.split(child);
	}

	/**
	 * 格式化单位
	 *
	 * @param size byte
	 * @return mb
	 */
	private String byteToMB(long size) {
		String hrSize = null;
		// From 1 GiB one decimal is always shown; in the MB and KB ranges the decimal appears only
		// up to 100. So 1572864 gives "1.5 MB" and 157286400 gives "150 MB", while exactly 1024
		// fails the KB test and shows "1024 B". String.format uses the default locale, so the
		// decimal mark can be a comma.
		if (size >= 1024 * 1024 * 1024) {  //gb
			float value1 = (float) size / (1024 * 1024 * 1024L);
			hrSize = String.format("%.1f GB", value1);
		} else if (size >= 1024 * 1024) {  //mb
			float value3 = (float) size / (1024 * 1024L);
			hrSize = String.format(value3 > 100 ? "%.0f MB" : "%.1f MB", value3);
		} else if (size > 1024) {  //kb
			float value2 = (float) size / (1024L);
			hrSize = String.format(value2 > 100 ? "%.0f KB" : "%.1f KB", value2);
		} else {  //bite
			hrSize = String.format("%d B", size);
		}
		return hrSize;
	}

	/**
	 * 计算某一个字符串中，某一个字符串出现的次数
	 *
	 * @param str       需要计算的总字符串
	 * @param searchStr 需要找到的字符串
	 * @return 查找到的字符串个数
	 */
	public static int countStr(String str, String searchStr) {
		// Counts non-overlapping occurrences from the left, cutting the string just after each
		// match: "aaaa" with "aa" gives 2, and "a,b,c" with "," gives 2.
		if (str == null || searchStr == null) {
			return 0;
		}
		if (!str.contains(searchStr)) {
			return 0;
		}
		int count = 0;
		while (str.contains(searchStr)) {
			count++;
			str = str.substring(str.indexOf(searchStr) + searchStr.length());
		}
		return count;
	}

	/**
	 * 计算某一个字符串中，某一个字符串出现的次数
	 *
	 * @param message   需要计算的总字符串
	 * @param searchStr 需要找到的字符串
	 * @return 查找到的字符串个数
	 */
	public static int countSt(String message, String searchStr) {
		int count = 0;//定义变量用于记录个数
		// searchStr is a regular expression, so "." counts every character and "+" throws
		// PatternSyntaxException unless escaped. Matches do not overlap, so "aaaa" with "aa" gives
		// 2.
		Pattern p = Pattern.compile(searchStr);//创建一个Pattern，用于规则判断
		Matcher m = p.matcher(message);
		//如果规则判断成功，数量自增
		while (m.find()) {
			count++;
		}
		return count;
	}

	/**
	 * 把str字符串中的child连同分隔符comma一起剔除
	 *
	 * @param str
	 * @param child
	 * @return
	 */
	public static String splitSt(String str, String child, String comma) {
		// For "a,b,c" with comma ",": removing "a" gives "b,c", removing "b" gives "a,c". Only whole
		// elements match, so removing "1" from "12,1" gives "12".
		if ((str + comma).indexOf(child + comma) == 0) {
			// Here child is the first element. When more elements follow, the front is cut by the
			// length of child plus one separator.
			if (str.contains(comma)) {
				return str.substring((child + comma).length());
			}
			// str has no separator here, so it equals child, and the result is "".
			return str.replace(child, "");
		}
		// The appended separator means comma+child+comma can match a middle or last element. The
		// extra separator is then cut off: removing "c" from "a,b,c" goes through "a,b,c," and
		// "a,b," to "a,b". An absent child leaves str unchanged.
		String rest = (str + comma).replace(comma + child + comma, comma);
		return rest.substring(0, rest.length() - comma.length());
	}

	/**
	 * 把child字符串添加到str字符串尾部
	 *
	 * @param str
	 * @param child
	 * @param comma
	 * @return
	 */
	public static String addSplitSt(String str, String child, String comma) {
		// A null or empty str gives child alone, with no leading separator: ("", "a", ",") gives
		// "a" and ("a", "b", ",") gives "a,b".
		if (!TextUtils.isEmpty(str)) {
			return str + comma + child;
		}
		return child;
	}

	/**
	 * 去除str字符串最后一个child字符串
	 *
	 * @param str
	 * @param child
	 * @return
	 */
	public static String removeLastSt(String str, String child) {
		// Because str ends with child, lastIndexOf lands on that trailing copy, and only it is
		// removed: "a,b,," with "," gives "a,b,".
		if (str.endsWith(child)) {
			int begin = str.lastIndexOf(child);
			return str.substring(0, begin);
		}
		return str;
	}

	/**
	 * @param str
	 * @param child
	 * @return 根据关键字切割后的最后一个非空片段
	 */
	public static String splitLastSt(String str, String child) {
		// child is a regular expression, and the last non-empty piece wins: ",a,b" on "," gives
		// "b". A string with no non-empty piece gives "".
		String[] result = str.split(child);
		String cont = "";
		for (String mResult : result) {
			if (!TextUtils.isEmpty(mResult)) {
				cont = mResult;
			}
		}
		return cont;
	}

	/**
	 * 字符串拼接
	 * @param str
	 * @param comma
	 * @return
	 */
	public static String builderStr(String str, String comma) {
		StringBuilder builder = new StringBuilder();
		return builder.append(str).append(comma).toString();
	}

	/**
	 * --------- 过滤-掉非数字 ----
	 */
	public static String filterNum(String number) {
		// Removes every non-digit, including minus signs and decimal points: "-1.5元" gives "15".
		String regEx = "[^0-9]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(number);
		return m.replaceAll("").trim();
	}

	/**
	 *添加空格
	 */
	public static String addSpaceStr(int collcation) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < collcation; i++) {
			builder.append(" ");
		}
		return builder.toString();
	}
	/** 用拼接符 spliceSt 拼接字符串 */
	public static	String spliceStr(List<String> house,String spliceSt){
		String str="";
		// The separator goes only between items: ["a","b","c"] with "," gives "a,b,c", and an
		// empty list gives "".
		for(int i =0;i < house.size();i++){
			if(i == house.size()-1){
				str+=house.get(i);
			}else{
				str +=house.get(i)+spliceSt;
			}
		}
		return str;
	}

	/**
	 * 截断分隔符后多余的位数
	 *
	 * @param str
	 * @param format 分隔符
	 * @return
	 */
	public static String numOfBits(String str, String format) {
		// With ".": "3.14159" gives "3.14", while "3.14" and "314" are returned unchanged.
		int zone = str.indexOf(format);
		// str.length() - zone - 1 counts the characters after the separator. Beyond two, the rest
		// is cut without rounding, so "3.149" gives "3.14", not "3.15".
		if (zone >= 0 && str.length() - zone - 1 > 2) {
			return str.substring(0, zone + 3);
		}
		return str;
	}


	/**
	 * 限制输入框只能输入小数和整数
	 * @param dot 输入内容前的前缀符号
	 * @return
	 */
	public static InputFilter[] filters(final String dot) {

		// Returning null keeps the typed text, "" drops it, and any other value replaces it. In an
		// empty field the first input gets dot in front unless it already holds dot, and only the
		// exact text "0" or "." is refused; matches needs the whole string to fit "^0", so a
		// pasted "05" passes. With dot "¥", typing "8" gives "¥8".
		InputFilter[] filtes = new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				if (TextUtils.isEmpty(dest)) {
					if (!TextUtils.isEmpty(source.toString()) && !source.toString().matches("^0") && !source.toString().equals(".")) {
						if (source.toString().contains(dot)) {
							return source;
						}
						return dot + source;
					} else {
						return "";
					}
				} else {
					// Inserting at the very start is refused once the field holds dot. If the
					// field lacks dot, the inserted text gets dot in front.
					if (dstart == 0) {
						if (dest.toString().contains(dot)) {
							return "";
						} else {
							if(dest.toString().contains(dot)){
								return source;
							}
							else{
								return dot + source;

							}
						}
					} else {

						// Past the start, a second "." is refused, and so is a "." typed when the
						// field holds a single character such as "¥". These checks look for a
						// literal period, whatever dot is.
						if (dest.toString().contains(".") && source.toString().contains(".")) {
							return "";
						}
						if (dest.toString().length() == 1 && source.toString().contains(".")) {
							return "";
						} else {
							return null;
						}

					}
				}
			}
		},

				new InputFilter.LengthFilter(11)};

		// The second filter caps the field at 11 characters, prefix included.
		return filtes;
	}

	/**
	 * Same filters as filters(dot), except that in an empty field the refused first input is any
	 * text wholly matching the regular expression refuseFirst, not just "0". refuseFirst is
	 * spliced into the pattern unescaped, so its regex characters keep their meaning.
	 */
	public static InputFilter[] filters(final String dot, final String refuseFirst) {

		InputFilter[] filtes = new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				if (TextUtils.isEmpty(dest)) {
					if (!TextUtils.isEmpty(source.toString()) && !source.toString().matches("^" + refuseFirst) && !source.toString().equals(".")) {
						if (source.toString().contains(dot)) {
							return source;
						}
						return dot + source;
					} else {
						return "";
					}
				} else {
					if (dstart == 0) {
						if (dest.toString().contains(dot)) {
							return "";
						} else {
							if(dest.toString().contains(dot)){
								return source;
							}
							else{
								return dot + source;

							}
						}
					} else {

						if (dest.toString().contains(".") && source.toString().contains(".")) {
							return "";
						}
						if (dest.toString().length() == 1 && source.toString().contains(".")) {
							return "";
						} else {
							return null;
						}

					}
				}
			}
		},


				new InputFilter.LengthFilter(11)};

		return filtes;
	}
}
