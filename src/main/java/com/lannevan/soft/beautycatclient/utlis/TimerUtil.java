/*
 * Counts down minutes and seconds in a TextView, ticking once a second on a java.util.Timer
 * started by the constructor, with the first tick after one second. Each tick is moved to the main
 * thread before it changes the counters or the text. When the last minute runs out, the timer is
 * cancelled, "00:00" is shown and the pay view is disabled.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.Context;
import android.os.Process;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.MyApplication;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {
	
	private Context mContext;
	
	private Timer timer = new Timer();
 
	private int type;//type 1 不显示"剩余时间"前缀
	private int minutes;
	private int Seconds;
	private TextView mTimeTv;
	private TextView mPayTv;
	public TimerUtil(int type,String minutes,String Seconds,TextView mTimeTv,TextView mPayTv) {
		this.type = type;
		// Non-numeric strings make parseInt throw NumberFormatException here, before the timer
		// starts.
		this.minutes = Integer.parseInt(minutes);
		this.Seconds = Integer.parseInt(Seconds);
		// Example: "1","00" becomes 0 minutes and 60 seconds, so the first tick shows 0:59.
		if(this.Seconds == 0 && this.minutes > 0){
			this.minutes--;
			this.Seconds = 60;
		}
		this.mTimeTv = mTimeTv;
		this.mPayTv = mPayTv;
		timer.schedule(task, 1000, 1000);   
	}
 
 
	/**
	 * Timer ticks run on the Timer's own thread, so their work is posted to the application
	 * handler.
	 */
	public void runOnUIThread(Runnable runable) {
		if (Process.myTid() == MyApplication.getMainThreadId()) {					
			runable.run();
		} else {
			MyApplication.getAppHanler().post(runable);			
		}
	}
	
	/**
	 * Field initialisers run before the constructor body, so task is set before schedule uses it.
	 */
	TimerTask task = new TimerTask(){   
        public void run() {   
        	runOnUIThread(new Runnable() {
    			@Override
    			public void run() {
    				Seconds--;
    				// Pads single-digit seconds only; minutes 2 and seconds 5 display as "2:05".
    				if(Seconds<10 && Seconds>=0){
    					if(type == 1){
    						mTimeTv.setText(minutes+":0"+Seconds);
    					}else{
    						mTimeTv.setText("剩余时间 "+minutes+":0"+Seconds);
    					}
    					
    				}else{
    					if(type == 1){
    						mTimeTv.setText(minutes+":"+Seconds);
    					}else{
    						mTimeTv.setText("剩余时间 "+minutes+":"+Seconds);
    					}
    					
    				}
    				 
    				if(Seconds<1){
    					// When minutes is already 0, the timer stops, shows 00:00 and disables
    					// mPayTv.
    					if(minutes<=0){
    						timer.cancel();
    						mTimeTv.setText("00:00");
    						mPayTv.setEnabled(false);
    					}
    					// When minutes is still positive, this rolls back one minute with 60
    					// seconds, so 3:00 is followed by 2:59.
    					minutes--;
    					Seconds = 60;
    					 
    				}
    			}
    		});
        }   
	};
	   
}
