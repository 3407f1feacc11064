/*
 * Wraps UMConfigure and MobclickAgent analytics calls. um初始化 sets up the SDK, and on恢复 and on暂停
 * mark a page's start and end. The two remaining um methods report events against cont.
 */
package com.lanlazo.app;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

import java.util.HashMap;

public class u extends iClass {
	public Context cont;
	public String key="";
	public String channel="";
    public UMConfigure umc;
   public MobclickAgent ma;
   public final u lei=this;
   public final u 类=this;
   public u(AppInfo app){
    super(app);
    }
   /**
    * Only this constructor sets cont, which um初始化 and both event methods pass to the SDK; with the
    * one-argument form it stays null.
    */
   public u(AppInfo app,Context cxt){
    super(app);
    this.cont=cxt;
    }

   public void um初始化(){
    this.key="YOUR_UMENG_APPKEY";
    this.channel="developer";
    UMConfigure.init(cont,key,channel,UMConfigure.DEVICE_TYPE_PHONE,"");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setLogEnabled(true);
    UMConfigure.preInit(this.cont,this.key,this.channel);
    UMConfigure.setProcessEvent(true);
    }

    /**
     * Pairs with on恢复 for the same page name.
     */
    public void on暂停(String page){
    MobclickAgent.onPageEnd(page);
    }

    public void on恢复(String page){
    MobclickAgent.onPageStart(page);
    }
    //自定义埋点
    public void um自定义埋点(String sj,HashMap map){
    MobclickAgent.onEventObject(this.cont,sj,map);
    }
    public void um统计发生次数(String sj){
    MobclickAgent.onEvent(this.cont,sj);
    }
 }
