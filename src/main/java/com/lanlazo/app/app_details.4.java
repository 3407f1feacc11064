package com.lanlazo.app;

import android.app.AlertDialog;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_details extends iActivity{

    /**
     * lei holds this activity so the anonymous Thread and Runnable classes can pass it as a
     * context. Inside them, this means the inner object.
     */
    public final app_details lei = this;
    public View e;
    public String sunPid;
    public int type = 1;
    public xxbj loadingIndicator;
    public v7lb.UserAdapter commentAdapter;
    public SmartRefreshLayout refreshLayout;
    public String tid;
    public int page = 1;
    public View v;
    public xdbj commentListView2;
    public wb appNameView;
    public wb feedbackAppNameView;
    public kp commentTab;
    public wb commentTabText;
    public kp rewardTab;
    public wb rewardTabText;
    public v7lb subCommentsListHolder;
    public AlertDialog loadingDialog;
    public wb blockToggleButton;
    /**
     * This is the last sub-comment page requested by load-more.
     */
    public int sunPage = 1;
    public v7lb.UserAdapter subCommentAdapter;
    public SmartRefreshLayout refreshLayout2;
    public wb likeCountText;
    public wb commentCountText2;
    public wb totalCountText;

    public String text;
    public jdt emptyPlaceholder;
    public v7lb.UserAdapter imageAdapter;
    public ArrayList updata;
    public tx likeIcon;
    public xxbj emptyHint;
    public xxbj subEmptyHint;
    public kp followBg;
    /**
     * followButton is static, so it refers to whichever instance last assigned it.
     */
    public static wb followButton;
    public static String dx = "";

    /**
     * Callers pass the length of rows as index.
     */
    public void 加载详情评论列表(zf$json json, int index, JSONArray rows){
        try {
            // index starts at the row count and counts down, so rows are added last to first. For
            // 3 rows the order is 2, 1, 0.
            while(index>0){
                index--;
                JSONObject row=json.dx(rows,index);
                Object id=json.hq(row,"id");
                Object name=json.hq(row,"name");
                Object tx=json.hq(row,"tx");
                Object vip=json.hq(row,"vip");
                Object callname=json.hq(row,"callname");
                Object medal=json.hq(row,"medal");
                Object lv=json.hq(row,"lv");
                Object pid=json.hq(row,"pid");
                Object email=json.hq(row,"email");
                Object content=json.hq(row,"content");
                Object likeNum=json.hq(row,"likeNum");
                Object comments=json.hq(row,"comments");
                Object top=json.hq(row,"top");
                Object time=json.hq(row,"time");
                Object list=json.hq(row,"list");
                Object landlord=json.hq(row,"landlord");
                Object like_state=json.hq(row,"like_state");
                Object manage_top=json.hq(row,"manage_top");
                Object manage_del=json.hq(row,"manage_del");
                Object image=json.hq(row,"image");
                Object reward=json.hq(row,"reward");
                Object rewardList=json.hq(row,"rewardList");
                Object gender=json.hq(row,"gender");
                Object nick_color=json.hq(row,"nick_color");
                Object review=json.hq(row,"review");
                // The key array and value array pair up by position, with 29 entries each. reward,
                // tx and comments each appear twice under different keys. Adding or removing an
                // entry means editing both arrays at the same spot, or every later pair shifts.
                commentAdapter.j(new int[]{-22,-21,-19,R.id.wb10,-18,-17,-16,-14,-15,-13,R.id.wb8,-1,-20,-2,-3,-4,R.id.wb23,-5,-6,-7,R.id.wb5,R.id.wb4,-11,-8,R.id.wb3,-9,-10,R.id.wb6,-12},new Object[]{review,nick_color,gender,reward,rewardList,reward,image,manage_del,manage_top,tx,name,id,tx,vip,callname,medal,lv,pid,email,content,likeNum,comments,comments,top,time,list,landlord,"查看更多回复("+comments+")",like_state});
            }
            commentAdapter.sx();
            loadingIndicator.kjd("gone");
        }catch(Throwable e){
            gj.sc(e);
        }
    }

    public void 加载评论列表(){
        // Both finish calls run first, so a refresh or load-more gesture that led here stops even
        // if the request fails.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // type 1 highlights commentTab and 2 highlights rewardTab. Any other value keeps the
        // previous tab colours but is still sent as the type parameter.
        if(type==1){
            commentTab.kpbjys("#ffffffff");
            rewardTab.kpbjys("#00000000");
            commentTabText.zfys("#000000");
            rewardTabText.zfys("#999999");
        }else if(type==2){
            rewardTab.kpbjys("#ffffffff");
            commentTab.kpbjys("#00000000");
            rewardTabText.zfys("#000000");
            commentTabText.zfys("#999999");
        }
        // page is reset and the adapter cleared before the request, so each call replaces the list
        // rather than appending to it.
        page=1;
        commentAdapter.sc();
        gj.xc(new Thread(){
            public void run(){
                // page and type are read when the thread body runs, not when this method is
                // called.
                String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"type="+type,"page="+page,"typesof=1"};
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getCommentsList", params,"utf-8", null,true);
                // Widgets are only touched inside the Runnable handed to gj.jmxc, never directly
                // from the thread body.
                gj.jmxc(new Runnable(){
                    public void run(){
                        try {
                            String csdata = data.jiemi(back);
                            zf$json json=zf.json(csdata);
                            JSONObject object=json.json;
                            Object code=json.hq(object, "code");
                            // A code of false shows only msg, and the list stays empty because it
                            // was cleared above.
                            if(zf.dy(code, false)){
                                Object msg=json.hq(object, "msg");
                                gj.ts(msg);
                            }else{
                                JSONArray rows=json.dxlb(object, "rows");
                                int lens=json.cd(rows);
                                // An empty result hides both the placeholder and the list and
                                // shows emptyHint instead.
                                if(lens<=0){
                                    emptyPlaceholder.kjd("gone");
                                    emptyHint.kjd("visible");
                                    commentListView2.kjd("gone");
                                }else{
                                    commentListView2.kjd("visible");
                                    加载详情评论列表(json, lens, rows);
                                }
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                        }
                    }
                });
            }
        });
    }

    //拼接内容中所有 text 片段的文字
    public String loadText(String content){
        // The field text is reset on every call and still holds the result afterwards. Fragments
        // are joined in the order they appear, with no separator.
        text="";
        String[] vs = zf.fg(content,"<#fvs");
        for (String value : vs) {
            // Split pieces without ":text# " add nothing.
            if(zf.cz(value,":text# ")){
                String _text = zf.qc(value,":text# value=", " /#text#>");
                text=text+_text;
            }
        }
        return text;
    }

    public void 加载评论打赏列表(String data, v7lb h, v7lb.UserAdapter a){
        // The adapter is cleared first, so each call replaces the previous list instead of adding
        // to it.
        a.sc();
        v7lb st = h;
        v7lb.UserAdapter adapter = a;
        // data must be the text of a JSON array. It is wrapped as the value of rewardList so it
        // can be read as an object, e.g. [{"num":5}] becomes {"rewardList":[{"num":5}]}.
        zf$json json = zf.json("{\"rewardList\":"+data+"}");
        JSONArray array2 = json.dxlb(json.json, "rewardList");
        int index=json.cd(array2);
        while (index>0) {
           index--;
           Object object2 = json.hq(array2,index);
           Object email=json.hq(object2,"email");
           Object num=json.hq(object2,"num");
           Object img=json.hq(object2,"img");
           // The amount gets a leading plus, so num 5 shows as "+5".
           adapter.j(new int[]{R.id.wb1,-1},new Object[]{"+"+num,img});
        }
        adapter.sx();
        // A new horizontal layout manager is set on h's list on every call.
        LinearLayoutManager manager = new LinearLayoutManager(lei);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        st.st.setLayoutManager(manager);
    }

    public void 加载称号列表(String data, v7lb h, v7lb.UserAdapter a){
        a.sc();
        v7lb st = h;
        v7lb.UserAdapter adapter = a;
        // Same wrapping as the reward list: data must be the text of a JSON array.
        zf$json json = zf.json("{\"userCallName\":"+data+"}");
        JSONArray array2 = json.dxlb(json.json, "userCallName");
        int index=json.cd(array2);
        while (index>0) {
           index--;
           Object object2 = json.hq(array2,index);
           Object text=json.hq(object2,"text");
           Object textColor=json.hq(object2,"textColor");
           Object bgColor=json.hq(object2,"bgColor");
           adapter.j(new int[]{R.id.wb1,-1,-2},new Object[]{text,textColor,bgColor});
        }
        adapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        st.st.setLayoutManager(manager);
    }

    public void 加载勋章列表(String data, v7lb h, v7lb.UserAdapter a){
        a.sc();
        v7lb st = h;
        v7lb.UserAdapter adapter = a;
        // Same wrapping: data must be the text of a JSON array.
        zf$json json = zf.json("{\"userMedal\":"+data+"}");
        JSONArray array2 = json.dxlb(json.json, "userMedal");
        int index=json.cd(array2);
        while (index>0) {
           index--;
           Object object2 = json.hq(array2,index);
           Object icon=json.hq(object2,"icon");
           Object width=json.hq(object2,"width");
           Object height=json.hq(object2,"height");
           Object padding=json.hq(object2,"padding");
           adapter.j(new int[]{R.id.img,-1,-2,-3},new Object[]{icon,width,height,padding});
        }
        adapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        st.st.setLayoutManager(manager);
    }

    private String getPath(){
        // The path always ends in a slash, so file names can be appended directly.
        String path = Environment.getExternalStorageDirectory()+"/waruan/cache/";
        // An empty .nomedia file tells Android's media scanner to skip this folder.
        wj.xrwb(path+".nomedia", "");
        File file = new File(path);
        // The mkdirs result is ignored. It is also false when the folder already exists.
        if(file.mkdirs()){

        }
        return path;
    }

    //图片上传鉴别
    public void 上传鉴别(final File file){
        final String file_source=file.toString();
        // This sets a static field of BaseOkHttp, so it also applies to later requests made
        // through that library, not just this one.
        BaseOkHttp.TIME_OUT_DURATION=6000;
        HttpRequest.build(lei, main.鉴黄api)
            .addHeaders("Charset", "UTF-8")
            .addHeaders("Connection", "keep-alive")
            .addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
            .addParameter("image", wj.wj(file_source))
            .setUploadProgressListener(new UploadProgressListener() {
                @Override
                public void onUpload(float progress, long current, long total, boolean done) {

                }
            })
            .setResponseListener(new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    // Response and error are passed on without checks. The next method decides
                    // whether the upload goes ahead.
                    上传图片到图床(wj.wj(file_source),response,error);
                }
            })
            .doPost();
    }
    //上传图片
    public void 上传图片(File p1){
        // v must already be set, because the wb1 view inside it shows the progress text.
        final wb uptext=st.wb(v, R.id.wb1);
        String name = p1.getName();
        uptext.zf("正在上传~");
        上传鉴别(p1);
    }

    public void 上传图片到图床(final File file,final String s,final Exception e){
        final String path=file.toString();
        gj.xc(new Thread(){
                public void run(){
                    gj.zt(200);
                    String[] param={"permission=0","strategy_id="+main.储存策略ID,"album_id="+main.相册ID};
                    String[] d={path};
                    // All headers travel as one string in the name=value||name=value form used for
                    // this argument.
                    String h="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer "+main.图床token;
                    data 数据=new data(_APPINFO);
                    //鉴别未通过时禁止上传
                    if (!数据.鉴黄(s,e)) {
                        gj.jmxc(new Runnable(){
                                public void run(){
                                    gj.ts("上传失败，图片涉嫌违规，禁止上传");
									loadingDialog.dismiss();
                                }
                            });
                        // Returning here skips the image host request entirely. The dialog has
                        // already been closed.
                        return;
                    }
                    String url2=main.图床链接+"api/v1/upload/";
                    final String back = wl.scwj(url2, param, d, "utf-8",h ); 
                    gj.jmxc(new Runnable(){
                            public void run(){
                                try{
                                    zf$json json = zf.json(back);
                                    JSONObject rows = json.json;
                                    Object status=json.hq(rows,"status");
                                    Object message=json.hq(rows,"message");
                                    if (zf.dy(status,true)) {
                                        Object data=json.hq(rows, "data");
                                        zf$json json2=zf.json(data);
                                        Object links=json2.hq(json2.json, "links");
                                        zf$json json3 = zf.json(links);
                                        Object url=json3.hq(json3.json, "url");
                                        // Only a non-empty url counts as a successful upload.
                                        // Anything else shows message and closes the dialog.
                                        if (!zf.dy(url,"") && !zf.dy(url,null)) {
                                            // updata holds at most 9 urls. With 8 stored, the
                                            // ninth is accepted. A tenth is refused and nothing is
                                            // added.
                                            if (updata.size() >= 9) {
                                                gj.ts("最多上传9张图片!");
                                            } else {
                                                updata.add(url);
                                                // updata keeps the url as returned. The adapter
                                                // shows displayUrl built by zf.th from url and the
                                                // two domain settings, and keeps the returned url
                                                // under -2.
                                                String displayUrl= zf.th(url, main.默认图片域名,main.图片域名);
                                                imageAdapter.j(new int[]{R.id.tx1,-1,-2},new Object[]{displayUrl,1,url});
                                                gj.sc("上传成功");
                                                imageAdapter.sx();
                                                gj.ts(message);
                                            }
											loadingDialog.dismiss();
                                        }else{
                                            gj.ts(message);
											loadingDialog.dismiss();
                                        }
                                    }
                                }catch(Throwable e){
                                    gj.sc(e);
                                    gj.ts("上传失败");
									loadingDialog.dismiss();
                                }
                            }
                        });
                }
            });
    }

    //子评论的列表加载
    public void 子评论列表刷新(){
        // The adapter is cleared and page 1 requested, so a refresh always restarts the
        // sub-comment list.
        subCommentAdapter.sc();
        gj.xc(new Thread(){
            public void run(){
                String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+sunPid,"page="+1,"type="+1};
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getSunCommentsList", params,"utf-8", null,true);
                gj.jmxc(new Runnable(){
                    public void run(){
                        try {
                            String csdata = data.jiemi(back);
                            zf$json json=zf.json(csdata);
                            JSONObject object=json.json;
                            Object code=json.hq(object, "code");
                            if(zf.dy(code, false)){
                                Object msg=json.hq(object, "msg");
                                gj.ts(msg);
                                refreshLayout2.finishRefresh();
                            }else{
                                Object follow_state=json.hq(object, "follow_state");
                                Object likeNum=json.hq(object, "likeNum");
                                Object comments=json.hq(object, "comments");
                                Object total=json.hq(object, "total");
                                Object like_state=json.hq(object, "like_state");
                                // Only follow_state true shows 已关注. Any other value shows the
                                // follow prompt.
                                if (zf.dy(follow_state,true)) {
                                    followBg.kpbjys("#fafafa");
                                    followButton.zf("已关注");
                                    followButton.zfys("#000000");
                                } else {
                                    followBg.kpbjys("#ff808080");
                                    followButton.zf("关注ta");
                                    followButton.zfys("#ffffff");
                                }
                                likeCountText.zf(likeNum);
                                commentCountText2.zf(comments);
                                totalCountText.zf(total);
                                // like_state false shows the unlike icon in grey. Any other value
                                // shows the like icon in red.
                                if(zf.dy(like_state,false)){
                                     likeIcon.tx(R.mipmap.icon_bbs_unlike);
                                     likeIcon.zs("#FFB2B2B2");
                                }else{
                                    likeIcon.tx(R.mipmap.icon_bbs_like);
                                    likeIcon.zs("#ffff5c5c");
                                }
                                JSONArray rows=json.dxlb(object, "rows");
                                int lens=json.cd(rows);
                                if(lens>0){
                                    while(lens>0){
                                        lens--;
                                        JSONObject row=json.dx(rows,lens);
                                        Object id=json.hq(row,"id");
                                        Object email=json.hq(row,"email");
                                        Object toemail=json.hq(row,"toemail");
                                        Object content=json.hq(row,"content");
                                        Object likeNum2=json.hq(row,"likeNum");
                                        Object tpcontent=json.hq(row,"tpcontent");
                                        Object time=json.hq(row,"time");
                                        Object name=json.hq(row,"name");
                                        Object userimg=json.hq(row,"userimg");
                                        Object toname=json.hq(row,"toname");
                                        Object like_state2=json.hq(row,"like_state");
                                        Object landlord=json.hq(row,"landlord");
                                        Object lv=json.hq(row,"lv");
                                        Object medal=json.hq(row,"medal");
                                        Object callname=json.hq(row,"callname");
                                        Object vip=json.hq(row,"vip");
                                        Object manage_del=json.hq(row,"manage_del");
                                        Object image=json.hq(row,"image");
                                        Object gender=json.hq(row,"gender");
                                        Object nick_color=json.hq(row,"nick_color");
                                        // 20 keys and 20 values, paired by position. This is the
                                        // same layout as in 子评论列表加载更多, so keep both in step.
                                        subCommentAdapter.j(new int[]{-16,-14,-13,-12,-1,-2,-3,-4,R.id.wb5,-5,R.id.wb3,R.id.wb8,-15,-6,-7,R.id.wb23,-8,-9,-10,-11},new Object[]{nick_color,gender,image,manage_del,id,email,toemail,content,likeNum2,tpcontent,time,name,userimg,like_state2,landlord,lv,medal,callname,vip,toname});
                                    }
                                    subCommentAdapter.sx();
                                }else{
                                    subEmptyHint.kjd("visible");
                                }
                                // finishRefresh also runs on the error and exception paths, so the
                                // refresh indicator always stops.
                                refreshLayout2.finishRefresh();
                                subEmptyHint.kjd("gone");
                                subCommentsListHolder.kjd("visible");
                            }
                        }catch(Throwable e){
                            gj.sc(e);
                            refreshLayout2.finishRefresh();
                        }
                    }
                });
            }
        });
    }
    public void 子评论列表加载更多(){
        // sunPage advances before the request and is not set back on an error response or
        // exception, so the next call asks for the page after.
        sunPage++;
        gj.xc(new Thread(){
            public void run(){
                String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+sunPid,"page="+sunPage,"type="+1};
                final String back = wl.hq(main.url+"bbs.php?act=post&mod=getSunCommentsList", params,"utf-8", null,true);
                gj.jmxc(new Runnable(){
                        public void run(){
                            try {
                                String csdata = data.jiemi(back);
                                zf$json json=zf.json(csdata);
                                JSONObject object=json.json;
                                Object code=json.hq(object, "code");
                                if(zf.dy(code, false)){
                                    Object msg=json.hq(object, "msg");
                                    gj.ts(msg);
                                    refreshLayout2.finishLoadmore();
                                }else{
                                    Object follow_state=json.hq(object, "follow_state");
                                    Object likeNum=json.hq(object, "likeNum");
                                    Object comments=json.hq(object, "comments");
                                    Object total=json.hq(object, "total");
                                    Object like_state=json.hq(object, "like_state");
                                    if (zf.dy(follow_state,true)) {
                                        followBg.kpbjys("#fafafa");
                                        followButton.zf("已关注");
                                        followButton.zfys("#000000");
                                    } else {
                                        followBg.kpbjys("#ff808080");
                                        followButton.zf("关注ta");
                                        followButton.zfys("#ffffff");
                                    }
                                    likeCountText.zf(likeNum);
                                    commentCountText2.zf(comments);
                                    totalCountText.zf(total);
                                    if(zf.dy(like_state,false)){
                                        likeIcon.tx(R.mipmap.icon_bbs_unlike);
                                        likeIcon.zs("#FFB2B2B2");
                                    }else{
                                        likeIcon.tx(R.mipmap.icon_bbs_like);
                                        likeIcon.zs("#ffff5c5c");
                                    }
                                    JSONArray rows=json.dxlb(object, "rows");
                                    int lens=json.cd(rows);
                                    if(lens>0){
                                        while(lens>0){
                                            lens--;
                                            JSONObject row=json.dx(rows,lens);
                                            Object id=json.hq(row,"id");
                                            Object email=json.hq(row,"email");
                                            Object toemail=json.hq(row,"toemail");
                                            Object content=json.hq(row,"content");
                                            Object likeNum2=json.hq(row,"likeNum");
                                            Object tpcontent=json.hq(row,"tpcontent");
                                            Object time=json.hq(row,"time");
                                            Object name=json.hq(row,"name");
                                            Object userimg=json.hq(row,"userimg");
                                            Object toname=json.hq(row,"toname");
                                            Object like_state2=json.hq(row,"like_state");
                                            Object landlord=json.hq(row,"landlord");
                                            Object lv=json.hq(row,"lv");
                                            Object medal=json.hq(row,"medal");
                                            Object callname=json.hq(row,"callname");
                                            Object vip=json.hq(row,"vip");
                                            Object manage_del=json.hq(row,"manage_del");
                                            Object image=json.hq(row,"image");
                                            Object gender=json.hq(row,"gender");
                                            Object nick_color=json.hq(row,"nick_color");
                                            // Must match the key and value layout in 子评论列表刷新
                                            // exactly.
                                            subCommentAdapter.j(new int[]{-16,-14,-13,-12,-1,-2,-3,-4,R.id.wb5,-5,R.id.wb3,R.id.wb8,-15,-6,-7,R.id.wb23,-8,-9,-10,-11},new Object[]{nick_color,gender,image,manage_del,id,email,toemail,content,likeNum2,tpcontent,time,name,userimg,like_state2,landlord,lv,medal,callname,vip,toname});
                                        }
                                        subCommentAdapter.sx();
                                    }else{
                                        // An empty page only shows a toast. Rows already listed
                                        // stay, since this method never clears the adapter.
                                        gj.ts("没有更多了哦");
                                    }
                                    // finishLoadmore runs on every path, including errors, so the
                                    // load-more indicator always stops.
                                    refreshLayout2.finishLoadmore();
                                    subEmptyHint.kjd("gone");
                                    subCommentsListHolder.kjd("visible");
                                }
                            }catch(Throwable e){
                                gj.sc(e);
                                refreshLayout2.finishLoadmore();
                            }
                        }
                    });
            }
        });
    }
}
