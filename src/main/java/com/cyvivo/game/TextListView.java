/*
 * Shows a fixed list of three apps, each row with a title, a short description and an icon, and
 * opens the app-store details page of the tapped row's package. setAppDataSource drives it all: it
 * stores the activity, fills the shared row list, binds that list through a SimpleAdapter and
 * applies colors and dividers. It then installs a click listener that reads the row map's package
 * key and starts the store intent from that activity.
 */
package com.cyvivo.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextListView extends ListView {

	
	ArrayList<TextListViewRow> listViewRows = new ArrayList<TextListViewRow>();
	SimpleAdapter adapter;

	/**
	 * One map per row with the keys package, title, auther and img; the adapter is built over this
	 * same list object.
	 */
	List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	
	/**
	 * Activity that starts the store intent; it is assigned before the click listener is attached,
	 * so the listener always finds it set.
	 */
	private Activity pActivity;

	
	public TextListView(Context context) {
		super(context);
	
	}
	
	public TextListView(Context context,AttributeSet attr){
		super(context,attr);
    } 
    
	public void setAppDataSource(Activity _pActivity)
    {
		pActivity = _pActivity;

		// Data and adapter are set up before the listener is attached, and pActivity is assigned
		// first because the listener uses it to start the intent.
		appView();
		
		configView();
		
		this.setOnItemClickListener(new OnItemClickListener(){

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id){

			// Items come from the SimpleAdapter, so each one is a map built in getAppData; the
			// cast relies on that.
			Map<String, Object> map = (Map<String, Object>)parent.getItemAtPosition(position);
			
			// 打开应用市场中对应应用的详情页
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="  + map.get("package")));
			pActivity.startActivity(intent);
		}
		});	
    }
	
	public void configView(){
    	
		this.setBackgroundColor(Color.argb(0xFF, 0xEC,0xED,0xEE));
		this.setDivider(this.getResources().getDrawable(R.drawable.list_divider_line));
		this.setDividerHeight(3);
    	this.setSelector(R.drawable.list_selector);
		
    }
	
	public void appView(){
		
		
		this.getAppData();
				
		// From-keys and to-ids pair up by position; img holds a drawable resource id, which the
		// adapter loads into the image view.
		adapter = new  SimpleAdapter(
				this.getContext(),
				list,
				R.layout.text_list,
				new String[] { "title", "auther", "img" },
				new int[] { R.id.title, R.id.auther, R.id.img });
			    
				setAdapter(adapter);
    	
    }
	
	//----------------------------------------------------------
    // 获取全部的应用信息
	
	
	
    private List<Map<String, Object>> getAppData()
    {
		
    	listViewRows.clear();
    	
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("package", "com.cyvivo.game");
		map.put("title", "宝石方块 Magic Jewel");
		map.put("auther", "一款经典的消除类小游戏");
		map.put("img", R.drawable.ic_launcher);
		list.add(map);

		
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("package", "com.my.game");
		map1.put("title", "极速连连看 Speed Linkup");
		map1.put("auther", "一款经典的连连看游戏");
		map1.put("img", R.drawable.jsllk);
		list.add(map1);
		
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("package", "com.samplesoft.content.joke");
		map2.put("title", "笑话大全 Funny Jokes");
		map2.put("auther", "包含几千条经典分类笑话");
		map2.put("img", R.drawable.joke);
		list.add(map2);
		
        return list; 
    	
    }

	
}
