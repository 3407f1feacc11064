/*
 * Builds a block-based post editor in loader.st and a read-only viewer in loader_view, and moves
 * content between them through a tag string. Insert methods add blocks at a child index. Later
 * code recognises each block by its view id (1001 image, 1002 code, 1003 aite, 1004 topic, 1005
 * link, 2001 quote, 3001 line) or because it is an EditText. getString walks loader's children in
 * order and appends a tag for each block it recognises, and initView rebuilds such a string
 * through the add methods. Deletions set editor_index, then Merge_context joins the text boxes
 * left adjacent. init must run after Richtext_color is set and before the builders read colours.
 */
package com.lanlazo.app;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.Language;
import br.tiagohm.codeview.Theme;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.glidetest.utils.GlideImgManager;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gd;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.spgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import java.util.ArrayList;
import java.util.HashMap;

public class Richtext extends iClass
{
	public gd roll_loader;
	/**
	 * editor_index is the child position Merge_context works around: it reads the children at
	 * editor_index-1 and editor_index, so callers set it to a block's index before removing that
	 * block. editor_state becomes 1 when a text box gains focus and 0 when it loses it.
	 */
	public int editor_index,editor_state;
	/**
	 * The colour strings come from Richtext_color through init. Each getString call rebuilds str.
	 * content gathers the text tag values seen by initView for getStrsize, and strs holds
	 * getStrsize's working copy.
	 */
	public String str,content,color_title,color,color_block,bg,bg_code,color_code,bg_block,bgs_block,color_url,color_sign,color_name,strs;
	/**
	 * Must be assigned before init. A missing key leaves the matching colour field null, and that
	 * field is then handed as it is to the colour setters.
	 */
	public HashMap<String,String> Richtext_color;
	/**
	 * Holds the aite values collected by getAite. The aite delete paths remove a card's value from
	 * it. Values are compared with equals, so getAite keeps each value once.
	 */
	public ArrayList<String> Ai_list=new ArrayList<String>();
	/**
	 * Set by setUpLayoutTransitions. insertText, del_EditText and Merge_context detach it with
	 * setLayoutTransition(null) while adding or removing children, then put it back, so those
	 * changes show without animation.
	 */
	public LayoutTransition mTransition;
	/**
	 * loader holds the editable blocks: its st is the ViewGroup every insert method adds to, and
	 * getString reads it through zlb. loader_view receives the read-only blocks built by initView.
	 */
	public xxbj loader,loader_view;
	/**
	 * Copies the eleven colour entries from Richtext_color into fields. The builders read the
	 * fields, not the map, so later map changes take effect only after init runs again.
	 */
	public void init()
	{
		color_title=Richtext_color.get("color_title");
		color=Richtext_color.get("color");
		bg=Richtext_color.get("bg");
		bg_code=Richtext_color.get("bg_code");
		color_code=Richtext_color.get("color_code");
		bgs_block=Richtext_color.get("bgs_block");
		bg_block=Richtext_color.get("bg_block");
		color_block=Richtext_color.get("color_block");
		color_name=Richtext_color.get("color_name");
		color_sign=Richtext_color.get("color_sign");
		color_url=Richtext_color.get("color_url");
	}

	public Richtext(AppInfo appinfo)
	{
		super(appinfo);
	}
	/**
	 * Serialises the editor as one tag per line, in child order. Each top-level child is
	 * classified by zf.cz against a view class name and then by id; a child matching none of the
	 * branches adds nothing. Example: a text box holding hi followed by a 3001 line gives
	 * "<#fvs:text# value=hi /#text#>\n<#fvs:line# value=分割线 /#line#>\n".
	 */
	public String getString()
	{
		// Reset so each call starts from an empty buffer; str is a field and would otherwise still
		// hold the previous result.
		str=new String();
		str="";
        View[] views=loader.zlb();
    	// Templates for the three multi-field tags. Their placeholder words are handed to zf.th
    	// together with values taken from the card's child views.
    	String link="<#fvs:link# title=标题 value=自定义ID /#link#>\n";
		String topic="<#fvs:topic# title=标题 value=自定义ID /#topic#>\n";
		String aite="<#fvs:aite# name=昵称 icon=头像 sign=签名 value=自定义ID /#aite#>\n";
		// Unfilled copies. After each aite, topic or link block is appended, the working template
		// is reset from these, so the next block of that kind starts from the placeholders again.
		final String aite0=aite,topic0=topic,link0=link;
        for(View view : views){
            if(zf.cz(view, "EditText")){
                bjk edit=st.bjk(view);
                if(zf.dy(edit.zf(),"")) continue;
                str=str+"<#fvs:text# value="+edit.zf()+" /#text#>\n";
            }
            else{
				if(zf.cz(view,"TextView")){
					wb holder = st.wb(view);
					// Only the 3001 divider from insertLine yields a tag. Its value is a fixed
					// word, not view text.
					if(holder.id()==3001){
						str=str+"<#fvs:line# value=分割线 /#line#>\n";
					}
				}
				else{
					//引用块标签
					if(zf.cz(view, "LinearLayout")){
						xxbj barLayout = st.xxbj(view);
						// 2001 is the quote row from insertBlock. Each EditText inside it, which
						// insertBlock makes the single content box, becomes one block tag.
						if(barLayout.id()==2001){
							View[] views1=barLayout.zlb();
							for(View view1 : views1){
								if(zf.cz(view1, "EditText")){
									bjk Edit=st.bjk(view1);
									str=str+"<#fvs:block# value="+Edit.zf()+" /#block#>\n";
								}
							}
						}
					}
					else{
						if(zf.cz(view, "CardView")){
							kp ColorBlock=st.kp(view);
							// 1001 is the image card from insertPicture. Its TextView child was
							// given the url, so the tag carries the url and nothing about the
							// loaded image.
							if(ColorBlock.id()==1001){
								View[] views1=ColorBlock.zlb();
								for(View view1 : views1){
									if(zf.cz(view1, "TextView")){
										wb holder =st.wb(view1);	
										str=str+"<#fvs:image# value="+holder.zf()+" /#image#>\n";
									}
								}
							}
							//代码自定义ID标签
							else{
								// 1002 is the code card from insertCode. The walk mirrors its
								// nesting: card, then HorizontalScrollView, then EditText. The
								// EditText is wrapped with st.wb because EditText is a TextView
								// subclass.
								if(ColorBlock.id()==1002){
									View[] views1=ColorBlock.zlb();
									for(View view1 : views1){
										if(zf.cz(view1,"HorizontalScrollView")){
											spgd scrollView=st.spgd(view1);
											View[] views2=scrollView.zlb();
											for(View view2 : views2){
												if(zf.cz(view2, "EditText")){
													wb holder =st.wb(view2);
													str=str+"<#fvs:code# value="+holder.zf()+" /#code#>\n";
												}
											}
										}
									}
								}
								else{
									// 1003 is the aite card from insertAite. The four loops follow
									// its layout exactly: card, background column, the horizontal
									// row, then the name column, whose children carry ids 10031 to
									// 10034. Any change to that nesting in insertAite must be
									// repeated here, in del_Aite and in getAite.
									if(ColorBlock.id()==1003){
										View[] views1=ColorBlock.zlb();
										for(View view1 : views1){
											xxbj barLayout=st.xxbj(view1);
											View[] views2=barLayout.zlb();
											for(View view2 : views2){
												if(zf.cz(view2,"LinearLayout")){
													xxbj barLayout1=st.xxbj(view2);
													View[] views3=barLayout1.zlb();
													for(View view3 : views3){
														if(zf.cz(view3,"LinearLayout")){
															xxbj barLayout2=st.xxbj(view3);
															View[] views4=barLayout2.zlb();
															// Each field is matched by id, so the order of the
															// children does not matter. A field whose id is
															// absent leaves its placeholder in the tag
															// unchanged.
															for(View view4 : views4){
																wb holder =st.wb(view4);
																if(holder.id()==10031){
																	aite=zf.th(aite,"昵称",holder.zf());
																}
																else{
																	if(holder.id()==10034){
																		aite=zf.th(aite,"头像",holder.zf());
																	}	
																	else{
																		if(holder.id()==10032){
																			aite=zf.th(aite,"签名",holder.zf());
																		}
																		else{
																			if(holder.id()==10033){
																				aite=zf.th(aite,"自定义ID",holder.zf());
																			}
																		}
																	}
																}
															}
															// Appended once per name column found, which with
															// insertAite's layout is once per card.
															str=str+aite;
															aite=aite0;
														}
													}
												}
											}
										}
									}
									else{
										//话题自定义ID标签
										if(ColorBlock.id()==1004){
											View[] views1=ColorBlock.zlb();
											for(View view1 : views1){
												wb holder =st.wb(view1);
												if(holder.id()==10041){
													// insertTopic shows the title through HTML as "#" +
													// title + "#". So the shown text goes through zf.th
													// with "#" and "" before it fills the title
													// placeholder.
													String topicTitle=zf.th(holder.zf(),"#","");
													topic=zf.th(topic,"标题",topicTitle);
												}
												else{
													if(holder.id()==10042){
														topic=zf.th(topic,"自定义ID",holder.zf());
													}
												}
											}
											str=str+topic;
											topic=topic0;
										}
										else{
											//链接自定义ID标签
											if(ColorBlock.id()==1005){
												View[] views1=ColorBlock.zlb();
												for(View view1 : views1){
													xxbj barLayout=st.xxbj(view1);
													View[] views2=barLayout.zlb();
													for(View view2 : views2){
														wb holder =st.wb(view2);
														if(holder.id()==10051){
															link=zf.th(link,"标题",holder.zf());
														}
														else{
															if(holder.id()==10052){
																link=zf.th(link,"自定义ID",holder.zf());
															}
														}
													}
												}
												str=str+link;
												link=link0;
											}
										}
									}
								}
							}
						}
					}
				}
            }
        }
        return str;
    }
	//编辑框键盘回退键删除文字
    public void del_EditText(EditText Edit)
    {
        // Called on Backspace from a text box. Nothing happens unless the focused box's cursor
        // sits at position 0; in that case the block just above is merged or deleted. For the
        // first child, index-1 is -1, getChildAt returns null and the method stops.
        if(zf.dy(Edit,null)) return;
        // The box is read from bbs_details.editor_focus, which the focus listener in insertText
        // sets when a box gains focus.
        EditText editfocus=bbs_details.editor_focus;
        if(editfocus.getSelectionStart()!=0) return;
        int index=loader.st.indexOfChild(bbs_details.editor_focus);
        View view=loader.st.getChildAt(index-1);
        if(zf.dy(view,null)){
            return;
        }
        // When the block above is a text box, the focused box is removed and its text appended to
        // the box above. Example: above "ab", focused "cd" gives "abcd" with the cursor at 2, the
        // join point.
        if(zf.cz(view, "EditText")){
            String str=Edit.getText().toString();
            EditText Edits=(EditText)view;
            String strs=Edits.getText().toString();
            // With no transition attached, the removal raises no transition callbacks, so
            // transitionListener does not also run Merge_context for it.
            loader.st.setLayoutTransition(null);
            loader.sc(editfocus);
            loader.st.setLayoutTransition(mTransition);
            EmojiDate date=new EmojiDate();
            Edits.setText(date.setWords(bbs_details.mContext,strs+str));
            Edits.requestFocus();
            Edits.setSelection(strs.length(), strs.length());
            // Kept pointing at the surviving box, so the next Backspace starts from it.
            bbs_details.editor_focus=Edits;
        }
        else{
            // An aite card above is deleted through del_Aite so its value also leaves Ai_list. Any
            // other block goes through del_View, which merges the text boxes on either side of the
            // gap.
            if(view.getId()==1003){
                kp ColorBlock=st.kp(view);
                del_Aite(ColorBlock,view);
            }
            else{
                del_View(view);
            }
        }
    }
    //删除自定义View
    public void del_View(View view)
    {
        // The index is recorded before removal: once the view is gone, its former neighbours sit
        // at editor_index-1 and editor_index. Example: [text A, image, text B] with the image at 1
        // leaves A at 0 and B at 1 for Merge_context.
        editor_index=loader.st.indexOfChild(view);
        loader.st.removeView(view);
        Merge_context();
    }
	//删除自定义艾特
    public void del_Aite(kp ColorBlock,View view)
    {
        // Finds the card's 10033 value by the same four-level walk as getString. It takes the
        // value out of Ai_list (ArrayList.remove does nothing when the value is absent) and
        // deletes the card through del_View.
        View[] views=ColorBlock.zlb();
        for(View view1 : views){
            xxbj barLayout=st.xxbj(view1);
            View[] views1=barLayout.zlb();
            for(View view2 : views1){
                if(zf.cz(view2, "LinearLayout")){
                    xxbj barLayout1=st.xxbj(view2);
                    View[] views2=barLayout1.zlb();
                    for(View view3 : views2){
                        if(zf.cz(view3, "LinearLayout")){
                            xxbj barLayout2=st.xxbj(view3);
                            View[] views3=barLayout2.zlb();
                            for(View view4 : views3){
                                wb holder =st.wb(view4);
                                if(holder.id()==10033) {
                                    if (!Ai_list.contains(holder.zf())) {
                                        Ai_list.remove(holder.zf());
                                        del_View(view);
                                    } else {
                                        Ai_list.remove(holder.zf());
                                        del_View(view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
	
	//合并编辑框删除字符
	public void Merge_context()
	{
		// Joins two text boxes that became neighbours at editor_index-1 and editor_index. Example:
		// "ab" above "cd" becomes "ab\ncd" in the upper box, the lower box is removed and the
		// cursor lands at 2. If the lower box is empty, the upper box keeps "ab" with no newline.
		// Otherwise nothing changes.
		View page=loader.st.getChildAt(editor_index-1);
		View next=loader.st.getChildAt(editor_index);
		if(zf.cz(page, "EditText")&&zf.cz(next, "EditText"))
		{
			EditText editView=(EditText)page;
			EditText nextView=(EditText)next;
			String text=editView.getText().toString();
			String nextText=nextView.getText().toString();
			String merged=nextText.length()>0?text+"\n"+nextText:text;
			// The lower box is removed with no transition attached, so the removal is immediate
			// and transitionListener does not call back into this method.
			loader.st.setLayoutTransition(null);
			loader.st.removeView(nextView);
			editView.setText(new EmojiDate().setWords(bbs_details.mContext,merged));
			editView.requestFocus();
			editView.setSelection(text.length(), text.length());
			loader.st.setLayoutTransition(mTransition);
		}
	}
	//插入文字编辑框
	public void insertText(int index,int Action,String text) 
	{
		// Adds a text box at index and moves focus and cursor into it. text must not be null,
		// because the cursor position is taken from its length. An empty string leaves the box
		// empty with the cursor at 0.
		bjk Edit=st.bjk();
		Edit.kg(-1,-2);	
		if(!TextUtils.isEmpty(text)) 
		{
			EmojiDate date=new EmojiDate();
			Edit.st.setText(date.setWords(bbs_details.mContext,text));
		}
		else 
		{
			Edit.zf("");
		}
		Edit.bj("#ffffffff");
		//监听删除按钮
		Edit.sj.jpcf(new View.OnKeyListener() 
		{
			@Override
			public boolean onKey(View p1, int p2, KeyEvent p3)
			{
				// Backspace goes to del_EditText on key down only, so a single press acts once.
				// Returning false lets the box still delete a character normally.
				if(p3.getAction()==KeyEvent.ACTION_DOWN&&p2==KeyEvent.KEYCODE_DEL){
					EditText Edit=(EditText)p1;
					del_EditText(Edit);
				}
				return false;
			}
		});
		//监听焦点
		Edit.sj.hdjd(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View p1, boolean p2)
			{
				// Gaining focus makes this box editor_focus and updates the shared toolbar and
				// emoji views. Losing focus sets editor_focus to null, so editor_focus names a box
				// only while one is focused.
				if(p2)
				{
                    bbs_details.editor_focus=(EditText) p1;
                    bbs_details.tool_tab.kjd(0);
                    editor_state=1;
                    bbs_details.view_emoji.kjd(8);
                    tx View=bbs_details.emoji_image_view;
                    View.tx(R.mipmap.edit_emoji);
                    View.zs("#757575");
				}
				else
				{
					bbs_details.editor_focus=null;
					bbs_details.tool_tab.kjd(8);
                    editor_state=0;
                    tx View=bbs_details.emoji_image_view;
                    View.tx(R.mipmap.edit_emoji);
                    View.zs("#E0E0E0");
				}
			}
		});
		//关闭编辑框动画
		loader.st.setLayoutTransition(null);
		// The box is added without animation and then made the focus target directly. requestFocus
		// also triggers the listener above, which sets editor_focus again.
		loader.st.addView(Edit.st,index);
		loader.st.setLayoutTransition(mTransition);
		bbs_details.editor_focus=Edit.st;
		//设置编辑框焦点
		EditText edits=bbs_details.editor_focus;
		edits.requestFocus();
		edits.setSelection(text.length(), text.length());
	}
	//插入图片
	public void insertPicture(int index,Context context,String url)
	{
		// Image card with id 1001. A TextView child keeps the url for getString, and Glide_load
		// fills the image view asynchronously, sizing it when the bitmap arrives.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-2,-2);
		ColorBlock.id(1001);
		ColorBlock.kpyjdx("5dp");
		ColorBlock.kpyydx("0dp");
		wb textView=st.wb();
		textView.zf(url);
		textView.kjd(8);
		tx imageView=st.tx();
		Glide_load(url,imageView,context);
		ColorBlock.j(textView);
		ColorBlock.j(imageView);
		loader.st.addView(ColorBlock.st,index);
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		ColorBlock.sj.cpca(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View p1)
				{
					// A long press asks for confirmation. The first button does nothing and the
					// second deletes.
					st.tc(null,"提示", "是否删除图片？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								//默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								// Deleting also drops the following text box when its text equals
								// "", so no blank box is left behind. editor_index keeps the
								// card's old index for Merge_context. Example: [A, picture, empty,
								// B] with the picture at 1 becomes [A, B], and then A and B are
								// merged.
								editor_index=loader.st.indexOfChild(ColorBlock.st);
								View view=loader.st.getChildAt(editor_index+1);
								if(zf.cz(view, "EditText"))
								{
									EditText edit=(EditText)view;
									if(zf.dy(edit.getText().toString(),""))
									{
										loader.st.removeView(edit);
									}
								}
								loader.st.removeView(ColorBlock.st);
								Merge_context();
							}
						});
					return false;
				}
			});

	}
	//插入代码
	public void insertCode(int index)
	{
		// Code card with id 1002: an EditText inside a HorizontalScrollView, so long lines scroll
		// sideways. setFillViewport(true) stretches the box to the scroll view's width when the
		// code is narrower.
		kp ColorBlock=st.kp();
		ColorBlock.id(1002);
		ColorBlock.kg(-1,-2);
		ColorBlock.kpyydx(0);
		ColorBlock.kpyjdx("5dp");
		ColorBlock.kpbjys(bg_code);
		spgd scrollView=st.spgd();
		scrollView.gdsbkjbfx("none");
		scrollView.kg(-1,-2);
		scrollView.st.setFillViewport(true);
		bjk Edit=st.bjk();
		Edit.bj("#00ffffff");
		Edit.ztdx(12);
		Edit.zfys("#ff000000");
		Edit.kg(-1,-2);
		Edit.zxg("50dp");
		Edit.tszf("请输入代码");
		Edit.nbj("8dp","8dp","8dp","8dp");
		ColorBlock.j(scrollView);
		scrollView.j(Edit);
		loader.st.addView(ColorBlock.st,index);
        Edit.sj.jpcf(new View.OnKeyListener()
                {
                    @Override
                    public boolean onKey(View p1, int p2, KeyEvent p3)
                    {
                        // Backspace on a code box whose text gives zf.cd 0 removes the whole card,
                        // together with an empty text box right after it, instead of deleting a
                        // character.
                        if(p3.getAction()==KeyEvent.ACTION_DOWN&&p2==KeyEvent.KEYCODE_DEL){
                            if(zf.cd(Edit.zf())==0)
                            {
                                editor_index=loader.st.indexOfChild(ColorBlock.st);
                                View view=loader.st.getChildAt(editor_index+1);
                                if(zf.cz(view, "EditText"))
                                {
                                    EditText edit=(EditText)view;
                                    if(zf.dy(edit.getText().toString(),""))
                                    {
                                        loader.st.removeView(edit);
                                    }
                                }
                                loader.st.removeView(ColorBlock.st);
                            }
                        }
                        return false;
                    }
                });						
		Edit.sj.cpca(new View.OnLongClickListener() 
			{
				@Override
				public boolean onLongClick(View p1)
				{
					st.tc(null,"提示", "是否删除代码块？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								//默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								editor_index=loader.st.indexOfChild(ColorBlock.st);
								View view=loader.st.getChildAt(editor_index+1);
                                if(zf.cz(view, "EditText"))
                                {
                                    EditText edit=(EditText)view;
                                    if(zf.dy(edit.getText().toString(),""))
                                    {
                                        loader.st.removeView(edit);
                                    }
                                }
                                loader.st.removeView(ColorBlock.st);
								Merge_context();
							}
						});
					return false;
				}
			});
	}
	public void insertAite(int index,String head,String name,String signature,String value,int nameSize,int signatureSize,Context context)
	{
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.id(1003);
		//属性
		ColorBlock.kpyydx("0dp");
		ColorBlock.kpyjdx("8dp");
		ColorBlock.kpbjys(bg);

		//背景
		xxbj background=st.xxbj();
		background.kg(-1,-2);

		//标题
		wb textView =st.wb();
		textView.zfys(color_title);
		textView.zf("@"+name);

		//内容包含层
		xxbj layout=st.xxbj();
		layout.kg(-1,"58dp");
		layout.fx(0);
		layout.dqfs("center_vertical");

		//头像
		kp headLayout=st.kp();
		headLayout.kg("38dp","38dp");
		headLayout.kpyydx("0dp");
		headLayout.kpyjdx("360dp");

		tx avatarView=st.tx();
		avatarView.kg(-1,-1);
		GlideImgManager.glideLoader(context,head,R.mipmap.position,R.mipmap.error,avatarView.st);
		
		//姓名和签名
		xxbj nameSigntr=st.xxbj();
		nameSigntr.kg(-1,"38dp");

		wb nameView=st.wb();
		nameView.id(10031);
		nameView.kg(-2,-2);
		nameView.zfys("#ff000000");
		nameView.zf(name);
		nameView.ztdx(nameSize);

		wb signatureView=st.wb();
		signatureView.id(10032);
		signatureView.kg(-2,-2);
		signatureView.zf(signature);
		signatureView.ztdx(signatureSize);

		wb valueView =st.wb();
		valueView.id(10033);
		valueView.kg(-2,-2);
		valueView.zf(value);
		valueView.kjd(8);

		wb heads=st.wb();
		heads.id(10034);
		heads.kg(-2,-2);
		heads.zf(head);
		heads.kjd(8);

		// getString, del_Aite and getAite reach the id fields through this exact nesting: card,
		// background, row, name column. Moving the value or name views out of nameSigntr hides
		// them from those walks.
		ColorBlock.j(background);
		background.j(textView);
		background.j(layout);
		layout.j(headLayout);
		headLayout.j(avatarView);
		layout.j(nameSigntr);
		nameSigntr.j(nameView);
		nameSigntr.j(signatureView);
		nameSigntr.j(valueView);
		nameSigntr.j(heads);
		loader.st.addView(ColorBlock.st,index);

		//属性设置
		textView.wbjsb("8dp");
		textView.wbjzb("8dp");
		headLayout.wbjzb("8dp");
		layout.wbjxb("5dp");
		nameSigntr.wbjzb("5dp");
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		//点击事件
		ColorBlock.sj.cpca(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View p1)
				{
					st.tc(null,"提示", "是否取消当前艾特用户？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								//默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								// Besides removing the card and an empty text box after it, the
								// card's value leaves Ai_list, so getAite can count it again if
								// the user is added back.
								editor_index=loader.st.indexOfChild(ColorBlock.st);
								View view=loader.st.getChildAt(editor_index+1);
                                if(zf.cz(view, "EditText"))
                                {
                                    EditText edit=(EditText)view;
                                    if(zf.dy(edit.getText().toString(),""))
                                    {
                                        loader.st.removeView(edit);
                                    }
                                }
								Ai_list.remove(valueView.zf());
								loader.st.removeView(ColorBlock.st);
								Merge_context();
							}
						});
					return false;
				}
			});
		ColorBlock.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					
				}
			});
	}

	//插入话题
	public void insertTopic(int index,String ID,String title)
	{
		// Topic card with id 1004. The title is shown as underlined text between # marks, and the
		// ID sits in a 10042 TextView for getString.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.id(1004);
		ColorBlock.kpyydx("0dp");
		ColorBlock.kpyjdx("8dp");
		ColorBlock.kpbjys(bg);
		wb textView=st.wb();
		textView.id(10041);
		textView.kg(-1,-1);
		textView.ztdx(13);
		textView.zfys(color_title);
		textView.zfhtml("#<u>"+title+"</u>#");
		textView.nbj("8dp","8dp","8dp","8dp");
		textView.zxg("50dp");
		textView.dqfs("center_vertical");
		wb IDView=st.wb();
		IDView.id(10042);
		IDView.zf(ID);
		IDView.kjd(8);
		ColorBlock.j(textView);
		ColorBlock.j(IDView);
		loader.st.addView(ColorBlock.st,index);
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		ColorBlock.sj.cpca(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View p1)
				{
					st.tc(null,"提示", "是否删除话题？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								//默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								editor_index=loader.st.indexOfChild(ColorBlock.st);
								View view=loader.st.getChildAt(editor_index+1);
                                if(zf.cz(view, "EditText"))
                                {
                                    EditText edit=(EditText)view;
                                    if(zf.dy(edit.getText().toString(),""))
                                    {
                                        loader.st.removeView(edit);
                                    }
                                }
								loader.st.removeView(ColorBlock.st);
								Merge_context();
							}
						});
					return false;
				}
			});
		// The long-press handler returns false, leaving the long press unconsumed, so this click
		// listener can also run when the finger lifts.
		ColorBlock.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					gj.ts("帖子ID: "+ID);
				}
			});
	}
	/**
	 * Link card with id 1005. The title (10051) and the link (10052) are stacked in one row, and a
	 * click hands the link to gj.ts.
	 */
	public void insertLink(int index,String title,String link)
	{
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.id(1005);
		//属性
		ColorBlock.kpyjdx("5dp");
		ColorBlock.kpyydx("0dp");
		ColorBlock.kpbjys(bg);
		//内容
		xxbj barLayout=st.xxbj();
		ColorBlock.kg(-1,-2);
		//标题
		wb Title=st.wb();
		Title.id(10051);
		Title.kg(-2,-2);
		Title.zfys(color_title);
		Title.zf(title);
		//链接
		wb Link=st.wb();
		Link.id(10052);
		Link.kg(-2,-2);
		Link.ztdx(12);
		Link.zf(link);
		Link.xstyh(true);
		Link.ccycfs("end");
		ColorBlock.j(barLayout);
		barLayout.j(Title);
		barLayout.j(Link);
		loader.st.addView(ColorBlock.st,index);
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		//属性
		Title.wbjsb("8dp");
		Title.wbjzb("8dp");
		Title.wbjyb("18dp");
		Link.wbjxb("8dp");
		Link.wbjsb("3dp");
		Link.wbjzb("8dp");
		Link.wbjyb("18dp");
		ColorBlock.sj.cpca(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View p1)
				{
					st.tc(null,"提示", "是否删除链接？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								//默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								editor_index=loader.st.indexOfChild(ColorBlock.st);
								View view=loader.st.getChildAt(editor_index+1);
                                if(zf.cz(view, "EditText"))
                                {
                                    EditText edit=(EditText)view;
                                    if(zf.dy(edit.getText().toString(),""))
                                    {
                                        loader.st.removeView(edit);
                                    }
                                }
								loader.st.removeView(ColorBlock.st);
								Merge_context();
							}
						});
					return false;
				}
			});
		//点击事件
		ColorBlock.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					gj.ts("链接"+link);
				}
			});
	}
	//插入引用块
	public void insertBlock(int index)
	{
		// Quote row with id 2001: a 5dp strip coloured bgs_block beside an EditText. Backspace
		// while the box's text gives zf.cd 0 removes the row and an empty text box after it, the
		// same way the code card does.
		xxbj barLayout=st.xxbj();
		barLayout.kg(-1,-2);
		barLayout.bj(bg_block);
		barLayout.id(2001);
		barLayout.fx(0);
		//缩进
		wb textView=st.wb();
		textView.zf("");
		textView.kg("5dp",-1);
		textView.bj(bgs_block);
		//内容
		bjk Edit=st.bjk();
		Edit.kg(-1,-2);
		Edit.zxg("50dp");
		Edit.bj("#F7F7F7");
		Edit.ztdx(14);
		Edit.nbj("5dp","5dp","5dp","5dp");
		barLayout.j(textView);
		barLayout.j(Edit);
		loader.st.addView(barLayout.st,index);
		barLayout.wbj("0dp","5dp","0dp","5dp");
		// 设置编辑框键盘监听
        Edit.sj.jpcf(new View.OnKeyListener()
                {
                    @Override
                    public boolean onKey(View p1, int p2, KeyEvent p3)
                    {
                        if(p3.getAction()==KeyEvent.ACTION_DOWN&&p2==KeyEvent.KEYCODE_DEL){
                            if(zf.cd(Edit.zf())==0)
                            {
                                editor_index=loader.st.indexOfChild(barLayout.st);
                                View view=loader.st.getChildAt(editor_index+1);
                                if(zf.cz(view, "EditText"))
                                {
                                    EditText edit=(EditText)view;
                                    if(zf.dy(edit.getText().toString(),""))
                                    {
                                        loader.st.removeView(edit);
                                    }
                                }
                                loader.st.removeView(barLayout.st);
                            }
                        }
                        return false;
                    }
                });		
		barLayout.sj.cpca(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View p1)
				{
					st.tc(null,"提示", "是否删除引用块？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								// 默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								editor_index=loader.st.indexOfChild(barLayout.st);
								View view=loader.st.getChildAt(editor_index+1);
								if(zf.cz(view, "EditText"))
								{
									EditText edit=(EditText)view;
									if(zf.dy(edit.getText().toString(),""))
									{
										loader.st.removeView(edit);
									}
								}
								loader.st.removeView(barLayout.st);
								Merge_context();
							}
						});
					return false;
				}
			});
	}
	//插入分割线
	public void insertLine(int index)
	{
		// Divider with id 3001. getString emits a fixed line tag for it, with no stored text.
		wb textView=st.wb();
		textView.zf("");
		textView.id(3001);
		textView.kg(-1,"1dp");
		textView.bj("#B4B4B4");
		loader.st.addView(textView.st, index);
		textView.wbj("0dp","10dp","0dp","10dp");
		textView.sj.cpca(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View p1)
				{
					st.tc(null,"提示", "是否删除分割线？", "取消", "删除", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								//默认隐藏
							}
						}, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface p1, int p2)
							{
								editor_index=loader.st.indexOfChild(textView.st);
								View view=loader.st.getChildAt(editor_index+1);
								if(zf.cz(view, "EditText"))
								{
									EditText edit=(EditText)view;
									if(zf.dy(edit.getText().toString(),""))
									{
										loader.st.removeView(edit);
									}
								}
								loader.st.removeView(textView.st);
								Merge_context();
							}
						});
					return false;
				}
			});
	}

	//设置编辑框动画器
	public void setUpLayoutTransitions()
	{
		// Must run before the first insert. Until then mTransition is null, and the restore calls
		// after each add or removal leave loader.st without a transition. The listener is attached
		// so that animated removals can trigger Merge_context.
		mTransition=new LayoutTransition();
		mTransition.addTransitionListener(transitionListener);
		mTransition.enableTransitionType(LayoutTransition.APPEARING);
		mTransition.setDuration(300);
		loader.st.setLayoutTransition(mTransition);
	}
	private LayoutTransition.TransitionListener transitionListener=new LayoutTransition.TransitionListener(){
		@Override
		public void startTransition(LayoutTransition p1, ViewGroup p2, View p3, int p4)
		{
		}
		@Override
		public void endTransition(LayoutTransition p1, ViewGroup p2, View p3, int p4)
		{
			// Runs after an animated removal has shifted the remaining children
			// (CHANGE_DISAPPEARING) and no other transition is still running. At that point the
			// boxes around editor_index are merged. Removals made with the transition detached
			// never reach here.
			if(!p1.isRunning()&&p4==LayoutTransition.CHANGE_DISAPPEARING) Merge_context();
		}
	};
	public final Richtext lei=this;
	public final Richtext 类=this;
	/**
	 * Draws the drawable into a new bitmap of its intrinsic size. It uses ARGB_8888 unless the
	 * drawable reports itself opaque, in which case RGB_565 halves the memory. The drawable must
	 * be non-null with an intrinsic width and height above 0, because Bitmap.createBitmap throws
	 * for 0 or less, and getIntrinsicWidth gives -1 for drawables without an intrinsic size.
	 */
	public static final Bitmap drawableToBitmap (Drawable drawable){
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
										drawable.getIntrinsicHeight(),
										drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
																		 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
	/**
	 * Loads url as a bitmap with Glide, showing the placeholder while loading and the error image
	 * on failure. When the bitmap arrives, imageView is sized from the bitmap's width. Each
	 * callback sets the image on imageView itself.
	 */
	public void Glide_load(String url,final tx imageView,Context context)
	{
		Glide.with(context)
			.load(url)
			.asBitmap()
			.placeholder(R.mipmap.position)
			.error(R.mipmap.error)
			.into(new SimpleTarget<Bitmap>(){
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    drawableToBitmap(placeholder);
                    imageView.tx(placeholder);
                }
				@Override
				public void onLoadFailed(Exception e, Drawable errorDrawable) {
				drawableToBitmap(errorDrawable);
				imageView.tx(errorDrawable);
			}

				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation)
				{
					int width=resource.getWidth();
					int height=resource.getHeight();
					// useWidth is xt.pm().k minus 60. Widths above 1080 fill useWidth and keep the
					// aspect ratio; height*useWidth is computed in int before the division.
					// Example: 1200x800 with useWidth 1020 gives 1020 x 680.
					int useWidth=xt.pm().k-60;
					if(width>1080)
					{
						gj.sc("横向图");
						double imsize=useWidth;
						double imheight=height*useWidth/width;
						imageView.kg(imsize,imheight);
					}
					else if(width>=1050&&width<=1080){
						gj.sc("手机截图");
						double imsize=useWidth/1.5;
						double imheight=imsize*height/width;
						imageView.kg(imsize,imheight);
					}
					else if(width<1050&&width>=800){
						gj.sc("高等图");
						double isized=useWidth/1.5;
						double imheights=isized*height/width;
						imageView.kg(isized,imheights);
					}
					else if(width<800&&width>=300){
						gj.sc("中等图");
						double isizes=useWidth/1.2;
						double imheightss=isizes*height/width;
						imageView.kg(isizes,imheightss);
					}
					else if(width<300&&width>=100){
						gj.sc("小图");
						double isizes=width*3;
						double imheightss=height*3;
						imageView.kg(isizes,imheightss);
					}
					else if(width<100&&width>=50){
						gj.sc("超小图");
						double isizes=width*5;
						double imheightss=height*5;
						imageView.kg(isizes,imheightss);
					}
					else{
						gj.sc("超级小图");
						double isizes=width*10;
						double imheightss=height*10;
						imageView.kg(isizes,imheightss);
					}
					imageView.tx(resource);
				}
			});
		
	}
	/**
	 * Rebuilds the read-only view from a tag string. content goes to zf.fg with "<#fvs", and each
	 * returned piece is matched by the marker it contains, checked in the order text, image, code,
	 * aite, topic, link, block, line. Values are taken between fixed markers with zf.qc. Example:
	 * ":topic# title=Java value=7 /#topic#>\n" gives title Java and value 7. Pieces with no known
	 * marker are ignored.
	 */
	public void initView(String content, int ranktext, final Context context){
		loader_view.scqb();
		String[] views=zf.fg(content,"<#fvs");
		// Reset on each call. Only text values are added, so getStrsize counts text blocks from
		// the latest initView only.
		this.content="";
		for(String view : views){
			// The text check comes first, so a piece containing ":text# " is always shown as text,
			// whatever markers its value also holds.
			if(zf.cz(view, ":text# ")){
				String Text=zf.qc(view,":text# value=", " /#text#>");
				this.content=this.content+Text;
				addText(Text,ranktext,context);
			}
			else{
				if(zf.cz(view, ":image# ")){
					addPicture(context,zf.qc(view,":image# value=", " /#image#>"));
				}
				else{
					if(zf.cz(view, ":code# ")){
						addCode(zf.qc(view,":code# value=", " /#code#>"),context);
					}
					else{
						if(zf.cz(view, ":aite# ")){
							// The aite fields are read as consecutive spans: name ends where "
							// icon=" starts, icon ends where " sign=" starts, and sign ends where
							// " value=" starts.
							String name=zf.qc(view,":aite# name=", " icon=");
                            String icon=zf.qc(view," icon=", " sign=");
                            String sign=zf.qc(view," sign=", " value=");
                            String value=zf.qc(view," value=", " /#aite#>");
							addAite(context,icon,name,sign,value);
						}	
						else{
							if(zf.cz(view, ":topic# ")){
								String title=zf.qc(view,":topic# title=", " value=");
                                String value=zf.qc(view," value=", " /#topic#>");
								// addTopic takes the ID first, so value is passed before title.
								addTopic(value,title);
							}
							else{
								if(zf.cz(view, ":link# ")){
									String title=zf.qc(view,":link# title=", " value=");
                                    String value=zf.qc(view," value=", " /#link#>");
									addLink(title,value);
								}
								else{
									if(zf.cz(view, ":block# ")){
										String Block=zf.qc(view,":block# value=", " /#block#>");
										addBlock(Block);
									}
									else{
										if(zf.cz(view, ":line# ")){
											addLine();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Read-only text block in colour color at size 15. The text goes through EmojiDate, and the
	 * two Lanjie helpers are applied to the TextView after its text has been set.
	 */
	public void addText(String view,int ranktext,Context context)
	{
		//文字内容
		wb TextView=st.wb();
		TextView.zfys(color);
		TextView.ztdx(15);
		//链接识别和点击
		TextView.xswkdlj("web");
		TextView.yxljkdj(true);
		TextView.zfljys("#FF5187F4");
		TextView.xzwb(false);
		//表情和超链接和字号
		EmojiDate date=new EmojiDate();
		TextView.st.setText(date.setWords(context,view));
		//点击事件，解决自定义链接
		Lanjie.interceptHyperLink(TextView.st,context);
		//点击事件，去除下划线
		Lanjie.removeHyperLinkUnderline(TextView.st);
		loader_view.j(TextView);
	}
	public void addCode(final String text, Context context)
	{
		// Read-only code card: a CodeView with line numbers starting at 0, no wrapping and no
		// zoom, in a layout that also holds a copy button. The code is shown with a newline added
		// before and after it, while the copy handler passes text to xt.jqbxr as given.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.kpyydx(0);
		ColorBlock.kpyjdx("5dp");
		xdbj Codehl=st.xdbj();
		Codehl.kg(-1,-2);
		CodeView view=new CodeView(context);
		view
			.setTheme(Theme.ANDROIDSTUDIO)
			.setCode("\n"+text+"\n")
			.setLanguage(Language.PHP)
			.setFontSize(12)
			.setZoomEnabled(false)
			.setShowLineNumber(true)
			.setStartLineNumber(0)
			.setWrapLine(false)
			.apply();
		final kp copy=st.kp();
		copy.kg(-2,"23dp");
		copy.kpyjdx("3dp");
		copy.kpbjys("#ffe2e2e2");
		final wb copyic=st.wb();
		copyic.kg(-1,-1);
		copyic.ztdx(13);
		copyic.zf("复制");
		copyic.dqfs("center");
		copyic.nbj("8dp","0dp","8dp","0dp");
		ColorBlock.j(Codehl);
		Codehl.st.addView(view);
		Codehl.j(copy);
		copy.j(copyic);
		loader_view.j(ColorBlock);
		copy.wbj("0dp","8dp","8dp","0dp");
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		//让copy按钮跟随CodeView右边
		RelativeLayout.LayoutParams layout=(RelativeLayout.LayoutParams)copy.st.getLayoutParams();
		layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		copy.st.setLayoutParams(layout);
		//滑动时隐藏复制按钮，抬起时显示
		view.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View p1, MotionEvent p2)
				{
					if (p2.getAction() == MotionEvent.ACTION_UP) {
						copy.kjd(0);
					}
					if (p2.getAction() == MotionEvent.ACTION_MOVE) {
						copy.kjd(8);
					}
					return false;
				}
			});		
		//点击事件
		copyic.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					// After xt.jqbxr(text) the label changes to "复制成功", and no code here sets it
					// back.
					xt.jqbxr(text);
					copyic.zf("复制成功");
				}
			});
	}	public void addPicture(Context context,String url)
	{
		// Read-only image card with the same layout and 1001 id as insertPicture, but without a
		// delete handler. Glide_load runs after the card is added to loader_view.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-2,-2);
		ColorBlock.id(1001);
		ColorBlock.kpyjdx("5dp");
		ColorBlock.kpyydx("0dp");
		wb textView=st.wb();
		textView.zf(url);
		textView.kjd(8);
		tx imageView=st.tx();
		ColorBlock.j(textView);
		ColorBlock.j(imageView);
		loader_view.j(ColorBlock);
		//图片自适应
		Glide_load(url,imageView,context);
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
	}
	public void addAite(Context context,String head,String name,String signature,String value)
	{
		// Read-only aite card laid out like insertAite's, with fixed text sizes 15 and 12 and the
		// color_name and color_sign colours. A click hands the value to gj.ts.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.id(1003);
		//属性
		ColorBlock.kpyydx("0dp");
		ColorBlock.kpyjdx("8dp");
		ColorBlock.kpbjys(bg);
		//背景
		xxbj background=st.xxbj();
		background.kg(-1,-2);
		//标题
		wb textView =st.wb();
		textView.zfys(color_title);
		textView.zf("@"+name);
		//内容包含层
		xxbj layout=st.xxbj();
		layout.kg(-1,"58dp");
		layout.fx(0);
		layout.dqfs("center_vertical");
		//头像
		kp headLayout=st.kp();
		headLayout.kg("38dp","38dp");
		headLayout.kpyydx("0dp");
		headLayout.kpyjdx("360dp");
		//头像实际图片
		tx avatarView=st.tx();
		avatarView.kg(-1,-1);
		GlideImgManager.glideLoader(context,head,R.mipmap.position,R.mipmap.error,avatarView.st);
		//姓名和签名
		xxbj nameSigntrue=st.xxbj();
		nameSigntrue.kg(-1,"38dp");
		wb nameView=st.wb();
		nameView.id(10031);
		nameView.kg(-2,-2);
		nameView.zfys(color_name);
		nameView.zf(name);
		nameView.ztdx(15);
		wb signatureView=st.wb();
		signatureView.id(10032);
		signatureView.kg(-2,-2);
		signatureView.zf(signature);
		signatureView.zfys(color_sign);
		signatureView.ztdx(12);
		wb valueView=st.wb();
		valueView.id(10033);
		valueView.kg(-2,-2);
		valueView.zf(value);
		valueView.kjd(8);
		wb heads=st.wb();
		heads.id(10034);
		heads.kg(-2,-2);
		heads.zf(head);
		heads.kjd(8);
		ColorBlock.j(background);
		background.j(textView);
		background.j(layout);
		layout.j(headLayout);
		headLayout.j(avatarView);
		layout.j(nameSigntrue);
		nameSigntrue.j(nameView);
		nameSigntrue.j(signatureView);
		nameSigntrue.j(valueView);
		loader_view.j(ColorBlock);
		//属性设置
		textView.wbjsb("8dp");
		textView.wbjzb("8dp");
		headLayout.wbjzb("8dp");
		layout.wbjxb("5dp");
		nameSigntrue.wbjzb("5dp");
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		//点击事件
		ColorBlock.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					gj.ts("自定义ID: "+value);
				}
			});
	}
	//插入话题
	public void addTopic(String ID,String title)
	{
		// Read-only topic card shown like insertTopic's. A click hands the ID to gj.ts.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.kpyydx("0dp");
		ColorBlock.kpyjdx("8dp");
		ColorBlock.kpbjys(bg);
		wb textView=st.wb();
		textView.id(10041);
		textView.kg(-1,-1);
		textView.ztdx(13);
		textView.zfys(color_title);
		textView.zfhtml("#<u>"+title+"</u>#");
		textView.nbj("8dp","8dp","8dp","8dp");
		textView.zxg("50dp");
		textView.dqfs("center_vertical");
		wb IDView=st.wb();
		IDView.id(10042);
		IDView.zf(ID);
		IDView.kjd(8);
		ColorBlock.j(textView);
		ColorBlock.j(IDView);
		loader_view.j(ColorBlock);
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		//点击事件
		ColorBlock.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					gj.ts("帖子ID: "+ID);
				}
			});
	}
	public void addLink(String title,final String link)
	{
		// Read-only link card like insertLink's, with the link text coloured color_url.
		kp ColorBlock=st.kp();
		ColorBlock.kg(-1,-2);
		ColorBlock.id(1005);
		//属性
		ColorBlock.kpyjdx("5dp");
		ColorBlock.kpyydx("0dp");
		ColorBlock.kpbjys(bg);
		//内容
		xxbj barLayout=st.xxbj();
		ColorBlock.kg(-1,-2);
		//标题
		wb Title=st.wb();
		Title.id(10051);
		Title.kg(-2,-2);
		Title.zfys(color_title);
		Title.zf(title);
		//链接
		wb Link=st.wb();
		Link.id(10052);
		Link.kg(-2,-2);
		Link.ztdx(12);
		Link.zf(link);
		Link.zfys(color_url);
		Link.xstyh(true);
		Link.ccycfs("end");
		ColorBlock.j(barLayout);
		barLayout.j(Title);
		barLayout.j(Link);
		loader_view.j(ColorBlock);
		ColorBlock.wbj("0dp","5dp","0dp","5dp");
		//属性
		Title.wbjsb("8dp");
		Title.wbjzb("8dp");
		Title.wbjyb("18dp");
		Link.wbjxb("8dp");
		Link.wbjsb("3dp");
		Link.wbjzb("8dp");
		Link.wbjyb("18dp");
		//点击事件
		ColorBlock.sj.dj(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					gj.ts("链接: "+link);
				}
			});
	}
	//插入引用块
	public void addBlock(String value)
	{
		// Read-only quote row: the same 5dp strip as insertBlock, with a TextView in color_block
		// in place of the EditText.
		xxbj barLayout=st.xxbj();
		barLayout.kg(-1,-2);
		barLayout.bj(bg_block);
		barLayout.fx(0);
		//缩进
		wb textView=st.wb();
		textView.zf("");
		textView.kg("5dp",-1);
		textView.bj(bgs_block);
		//内容
		wb Context=st.wb();
		Context.kg(-1,-2);
		Context.zf(value);
		Context.zxg("50dp");
		Context.bj("#F7F7F7");
		Context.zfys(color_block);
		Context.ztdx(14);
		Context.dqfs("center_vertical");
		Context.nbj("5dp","5dp","5dp","5dp");
		barLayout.j(textView);
		barLayout.j(Context);
		loader_view.j(barLayout);
		barLayout.wbj("0dp","5dp","0dp","5dp");
	}
	//插入分割线
	public void addLine()
	{
		// Read-only divider carrying the same 3001 id as insertLine's.
		wb textView=st.wb();
		textView.zf("");
		textView.id(3001);
		textView.kg(-1,"1dp");
		textView.bj("#B4B4B4");
		loader_view.j(textView);
		textView.wbj("0dp","18dp","0dp","18dp");
	}
	//获取文字字数
	public int getStrsize()
	{
		// Works on content, which holds only the text values from the latest initView. The
		// bracketed emoji codes are each given to zf.th with "" in turn, then space, newline and
		// the U+FEFF byte-order mark, and zf.cd of the result is returned. An emoji code missing
		// from this list gets no step of its own.
		strs=zf.th(content, "[看]", "");
		strs=zf.th(strs, "[泣不成声]", "");
		strs=zf.th(strs, "[白眼]", "");
		strs=zf.th(strs, "[害羞]", "");
		strs=zf.th(strs, "[偷笑]", "");
		strs=zf.th(strs, "[思考]", "");
		strs=zf.th(strs, "[送心]", "");
		strs=zf.th(strs, "[不失礼貌的微笑]", "");
		strs=zf.th(strs, "[石化]", "");
		strs=zf.th(strs, "[震惊]", "");
		strs=zf.th(strs, "[哈欠]", "");
		strs=zf.th(strs, "[困]", "");
		strs=zf.th(strs, "[打脸]", "");
		strs=zf.th(strs, "[疑问]", "");
		strs=zf.th(strs, "[大金牙]", "");
		strs=zf.th(strs, "[耶]", "");
		strs=zf.th(strs, "[尬笑]", "");
		strs=zf.th(strs, "[发呆]", "");
		strs=zf.th(strs, "[干饭人]", "");
		strs=zf.th(strs, "[暗中观察]", "");
		strs=zf.th(strs, "[灵机一动]", "");
		strs=zf.th(strs, "[色]", "");
		strs=zf.th(strs, "[吐血]", "");
		strs=zf.th(strs, "[嘘]", "");
		strs=zf.th(strs, "[笑哭]", "");
		strs=zf.th(strs, "[奸笑]", "");
		strs=zf.th(strs, "[坏笑]", "");
		strs=zf.th(strs, "[舔屏]", "");
		strs=zf.th(strs, "[惊讶]", "");
		strs=zf.th(strs, "[钱]", "");
		strs=zf.th(strs, "[恐惧]", "");
		strs=zf.th(strs, "[戴口罩]", "");
		strs=zf.th(strs, "[呲牙]", "");
		strs=zf.th(strs, "[发怒]", "");
		strs=zf.th(strs, "[流泪]", "");
		strs=zf.th(strs, "[捂脸]", "");
		strs=zf.th(strs, "[酷拽]", "");
		strs=zf.th(strs, "[抠鼻]", "");
		strs=zf.th(strs, "[调皮]", "");
		strs=zf.th(strs, "[晕]", "");
		strs=zf.th(strs, "[闭嘴]", "");
		strs=zf.th(strs, "[衰]", "");
		strs=zf.th(strs, "[机智]", "");
		strs=zf.th(strs, "[撇嘴]", "");
		strs=zf.th(strs, "[得意]", "");
		strs=zf.th(strs, "[抓狂]", "");
		strs=zf.th(strs, "[委屈]", "");
		strs=zf.th(strs, "[我想静静]", "");
		strs=zf.th(strs, "[快哭了]", "");
		strs=zf.th(strs, "[憨笑]", "");
		strs=zf.th(strs, "[吐舌]", "");
		strs=zf.th(strs, "[泪奔]", "");
		strs=zf.th(strs, "[鄙视]", "");
		strs=zf.th(strs, "[拥抱]", "");
		strs=zf.th(strs, "[绝望的凝视]", "");
		strs=zf.th(strs, "[摸头]", "");
		strs=zf.th(strs, "[猪头]", "");
		strs=zf.th(strs, "[裂开]", "");
		strs=zf.th(strs, "[黑脸]", "");
		strs=zf.th(strs, "[微笑]", "");
		strs=zf.th(strs, "[翻白眼]", "");
		strs=zf.th(strs, "[嘿哈]", "");
		strs=zf.th(strs, " ", "");
		strs=zf.th(strs, "\n", "");
		strs=zf.th(strs, "\ufeff", "");
		return zf.cd(strs);
	}
    
	//获取艾特长度
	public int getAite(){
        // Adds each distinct value (10033) of the aite cards in the editor to Ai_list and returns
        // the list size. The list is not cleared here; entries leave it only when their card is
        // deleted.
        View[] views=loader.zlb();
        // Only top-level children that pass the "CardView" test and have id 1003 are examined,
        // using the same walk as getString's aite branch. Example: starting from an empty list,
        // cards with values 7, 9 and 7 leave [7, 9] and the method returns 2.
        for(View view : views){	
            if(zf.cz(view, "CardView")){
                kp ColorBlock=st.kp(view);
                if(ColorBlock.id()==1003){
                    View[] views1=ColorBlock.zlb();
                    for(View view1 : views1){
                        xxbj barLayout=st.xxbj(view1);
                        View[] views2=barLayout.zlb();
                        for(View view2 : views2){
                            if(zf.cz(view2, "LinearLayout")){
                                xxbj barLayout1=st.xxbj(view2);
                                View[] views3=barLayout1.zlb();
                                for(View view3 : views3){
                                    if(zf.cz(view3, "LinearLayout")){
                                        xxbj barLayout2=st.xxbj(view3);
                                        View[] views4=barLayout2.zlb();
                                        for(View view4 : views4){
                                            wb holder=st.wb(view4);
											if(holder.id()==10033){
												if(!Ai_list.contains(holder.zf())){
													Ai_list.add(holder.zf());
												}
											}
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Ai_list.size();
    }
	
}
