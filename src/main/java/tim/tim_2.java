/*
 * Static helpers convert between "yyyy-MM-dd HH:mm:ss" strings, second-based timestamps and
 * relative text such as "3天前". getShortTime also stores its latest result in the shared static
 * field ti.
 */
package tim;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class tim_2 {
	 
	
	/**将"yyyy-MM-dd HH:mm:ss"格式的字符串转为日期，解析失败时返回null
	* @param timeString
	* @return
	*/
	
	public static Date getDateByString(String timeString) {
	// Stays null when timeString is null or fails to parse; the parse error is only printed.
	Date date = null;
	if (timeString != null) {
	   SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	   try {
	    date =  sd.parse(timeString);
	   } catch (ParseException e) {
	    e.printStackTrace();
	   }
	  }
	
	  return date;
	 }
	public static String ti="";
	/**
	 * 将秒级时间戳转为相对时间描述，如"3天前"
	 * @param theTime 秒级时间戳
	 * @return
	 */
	public static String getShortTime(long theTime){
		 String shortTime=null;
		// Timestamp takes milliseconds, so the seconds are multiplied by 1000.
		Date nowTime =   new Timestamp(theTime * 1000L);
		  
		if(nowTime!=null){
			Calendar cal = Calendar.getInstance();
			// Elapsed whole seconds; thresholds are strict, e.g. 90000 exceeds 86400, giving
			// 90000/86400 = 1, "1天前".
			long interval =  (cal.getTimeInMillis()-nowTime.getTime())/1000;
			if(interval>31536000){
				shortTime=(int)(interval/31536000)+"年前";
			}else if(interval>86400){
				shortTime=(int)(interval/86400)+"天前";
			}else if(interval>3600){
				shortTime=(int)(interval/3600)+"小时前";
			}else if(interval>60){
				shortTime=(int)(interval/60)+"分前";
			}else if(interval>1){
				shortTime=interval+"秒前";
			}else {
				// Intervals of 1 or less, including future times, give this fixed text.
				shortTime="10秒前";
			}
			// Each call overwrites the shared ti.
			ti=shortTime;
		}
		return shortTime;
	}
	 /**
    * 秒级时间戳转换成字符串
    * @param   timestamp
    * @return     "yyyy-MM-dd"格式的日期字符串
    */
   public static String timestampToStr(long timestamp) {
       // Seconds become milliseconds; formatting uses the default time zone.
       Timestamp date = new Timestamp(timestamp*1000);
       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		return format.format(date);
       
   }
	
 
	public static void main(String[] args) {
	}

}
