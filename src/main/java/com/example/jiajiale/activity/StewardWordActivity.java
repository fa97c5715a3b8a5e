/*
 * Builds a workbench screen whose visible sections, title and header image depend on the
 * "toptitle" intent extra, and sends taps on its entries to other activities. initData reads the
 * intent extras and the workbench entry at MyApplition.itempos in MyApplition.user.workbench_list,
 * and caches flags from that entry's light_trust and operations_item. onClick checks those flags
 * before starting a target and shows a toast when a flag is false. initData sets text and
 * visibility on views found in initView, so it relies on initView having run first.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;

public class StewardWordActivity extends BaseActivity implements View.OnClickListener{
	private TextView title,recomtv,titlesmail;
	private LinearLayout myclient,clients,recomlayout,exalayout,wblayout,exawblayout,exaonelayout;
	/**
	 * toptitle picks both the layout variant in initData and the branch taken for several clicks
	 * in onClick.
	 */
	private String toptitle,smailtv;
	/**
	 * Each flag is set once in initData and gates one entry in onClick, so later changes to
	 * operations_item are not seen while this activity lives.
	 */
	private boolean ishomerever,isorder,isclient,isallot,islease;
	private ImageView topimg;
	/**
	 * isclientcut is forwarded unchanged as "clientcut". beachtype keeps the field default 0
	 * unless the "保洁" branch reads it from the intent.
	 */
	private int isclientcut,beachtype;
	private boolean islight;

	@Override
	protected int initLayout() {
		
		return R.layout.activity_steward_word;
	}

	@Override
	protected void initView() {
		// back, myhome and the exa rows stay locals because nothing changes them after their
		// listener is set.
		LinearLayout back=(LinearLayout) findViewById(R.id.back);
		title=(TextView) findViewById(R.id.stewardwork_title);
		myclient=(LinearLayout) findViewById(R.id.steward_myclient);
		LinearLayout myhome=(LinearLayout) findViewById(R.id.steward_myhome);
		clients=(LinearLayout) findViewById(R.id.steward_clients);
		topimg=(ImageView) findViewById(R.id.steward_topimg);
		recomlayout=(LinearLayout) findViewById(R.id.steward_recomlayout);
		wblayout=(LinearLayout) findViewById(R.id.stewardwb_recom);
		recomtv=(TextView) findViewById(R.id.stewardwb_recomtv);
		titlesmail=(TextView) findViewById(R.id.stewardwork_topsmailtv);
		exalayout=(LinearLayout) findViewById(R.id.exa_layout);
		exawblayout=(LinearLayout) findViewById(R.id.exawb_layout);
		LinearLayout exawblinear=(LinearLayout) findViewById(R.id.exa_wblinear);
		exaonelayout=(LinearLayout) findViewById(R.id.steward_exaone_layout);
		LinearLayout exatwolayout=(LinearLayout) findViewById(R.id.steward_exatwo_layout);
		LinearLayout exathreelayout=(LinearLayout) findViewById(R.id.steward_exathree_layout);
		// Every wired view reports to onClick, so a new clickable view needs both a listener here
		// and a case there.
		back.setOnClickListener(this);
		myclient.setOnClickListener(this);
		myhome.setOnClickListener(this);
		clients.setOnClickListener(this);
		recomlayout.setOnClickListener(this);
		wblayout.setOnClickListener(this);
		exaonelayout.setOnClickListener(this);
		exawblinear.setOnClickListener(this);
		exatwolayout.setOnClickListener(this);
		exathreelayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		toptitle=getIntent().getStringExtra("toptitle");
		smailtv=getIntent().getStringExtra("smailtv");
	   // Every flag reads the same workbench entry, so itempos must be a valid index into
	   // workbench_list or get throws IndexOutOfBoundsException.
	   if(MyApplition.user.workbench_list.get(MyApplition.itempos).light_trust){
	    	islight=true;
	    }else{
	    	islight=false;
	    }
	    if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_item.contains(147)){
	      	islease=true;
	      }else{
	    	  islease=false;
	      }
	    
	    if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_item.contains(178)){
      	ishomerever=true;
      }else{
    	  ishomerever=false;
      }
	    
	    
	    if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_item.contains(131)){
         	isorder=true;
         }else{
       	  isorder=false;
         }
	    
	    if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_item.contains(130)){
         	isclient=true;
         }else{
       	  isclient=false;
         }
	    if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_item.contains(129)){
         	isallot=true;
         }else{
       	  isallot=false;
         }
		// Defaults to -1 when the caller sent no "isclientcut" extra.
		isclientcut=getIntent().getIntExtra("isclientcut", -1);
		// The subtitle shows by default, and only the "平台" branch hides it again.
		titlesmail.setVisibility(View.VISIBLE);
		titlesmail.setText(smailtv);
		// Only these four literal titles configure sections; any other value leaves the title text
		// and section visibility as the layout defines them.
		if(toptitle.equals("商户")){
			title.setText("管家工作台");
			myclient.setVisibility(View.VISIBLE);
			clients.setVisibility(View.VISIBLE);
			topimg.setImageResource(R.drawable.workimg);
			// exalayout shows if at least one of its three entries is allowed, for example islease
			// true with the other two false. exawblayout shows regardless of flags.
			if(islease||ishomerever||isorder){
			   exalayout.setVisibility(View.VISIBLE);
			}
			exawblayout.setVisibility(View.VISIBLE);
		}else if(toptitle.equals("平台")){
			title.setText("平台推荐");
			titlesmail.setVisibility(View.GONE);
			myclient.setVisibility(View.VISIBLE);
			clients.setVisibility(View.VISIBLE);
			recomlayout.setVisibility(View.VISIBLE);
			topimg.setImageResource(R.drawable.workimgs);
		}else if(toptitle.equals("维修")){
			title.setText("维修工作台");
			wblayout.setVisibility(View.VISIBLE);
			topimg.setImageResource(R.drawable.workimgs);
		}else if(toptitle.equals("保洁")){
			title.setText("保洁工作台");
			wblayout.setVisibility(View.VISIBLE);
			topimg.setImageResource(R.drawable.workimgs);
			// A value of 0 relabels recomtv here and, in onClick, sends stewardwb_recom to
			// CleanCoverActivity. A missing extra gives -1.
			beachtype = getIntent().getIntExtra("beachtype", -1);
			if(beachtype ==0){
				recomtv.setText("保洁记录");
			}
		}
	}

	@Override
	public void onClick(View v) {
	 switch (v.getId()) {
	case R.id.back:
		finish();
		break;
	case R.id.steward_myclient://我的客户
		// Gated by isclient, the operations_item check for 130.
		if(isclient){
			Intent intent = new Intent(StewardWordActivity.this,ClientsActivity.class);
			intent.putExtra("isstatu", true);
			intent.putExtra("clientcut", isclientcut);
			startActivity(intent);
		}else{
			showToast("您无该权限");
		}
		break;
	case R.id.steward_myhome://我的房源
		// For "商户" this entry checks operations_item for 102 at click time instead of using a
		// cached flag. The other titles skip any check.
		if(toptitle.equals("商户")){
			if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_item.contains(102)){
				Intent intent=new Intent(StewardWordActivity.this,MerchHouseListActivity.class);
				intent.putExtra("merchname", smailtv);
		     	startActivity(intent);
			}else{
				showToast("您无该权限");
			}
		}else{
			Intent intent=new Intent(StewardWordActivity.this,MyHomesActivity.class);
			// The title is passed on so MyHomesActivity receives the same "toptitle" value.
			intent.putExtra("titlestatu", toptitle);
			startActivity(intent);
		}
		break;
	case R.id.steward_clients://线索管理
		// Gated by isallot (129), not by isclient. Unlike the other LeaseExamineActivity entries,
		// it also sends "isstatus".
		if(isallot){
			Intent intent=new Intent(StewardWordActivity.this,LeaseExamineActivity.class);
			intent.putExtra("exaname", "线索管理");
			// Every LeaseExamineActivity entry forwards the light_trust value read in initData.
			intent.putExtra("islight", islight);
			intent.putExtra("isstatus", true);
			startActivity(intent);
		}else{
			showToast("您无该权限");
		}
		break;
	case R.id.steward_recomlayout://平台推荐
		// The platform recommendation entry has no permission check.
		Intent recomintent=new Intent(StewardWordActivity.this,RecomPTActivity.class);
     	startActivity(recomintent);
     	break;
	case R.id.steward_exaone_layout://租约审批
		if(islease){
		 Intent intent=new Intent(StewardWordActivity.this,LeaseExamineActivity.class);
		 intent.putExtra("exaname", "租约审批");
		 intent.putExtra("islight", islight);
	     startActivity(intent);
		}else{
			showToast("您无该权限");
		}
		break;
	case R.id.steward_exatwo_layout:
		if(ishomerever){
	     Intent intent=new Intent(StewardWordActivity.this,LeaseExamineActivity.class);
	     intent.putExtra("exaname", "房源预定");
	     intent.putExtra("islight", islight);
	     startActivity(intent);
		}else{
			showToast("您无该权限");
		}
		break;
	case R.id.steward_exathree_layout:
		if(isorder){
	     Intent intent=new Intent(StewardWordActivity.this,LeaseExamineActivity.class);
	     intent.putExtra("exaname", "推广订单");
	     intent.putExtra("islight", islight);
	     startActivity(intent);
		}else{
			showToast("您无该权限");
		}
		break;
	case R.id.stewardwb_recom:
		// The target depends on toptitle and beachtype. "维修" opens WxCliteActivity, and "保洁" with
		// beachtype 0 opens CleanCoverActivity. Every other case opens BjCliteActivity, including
		// "保洁" with beachtype -1.
		if(toptitle.equals("维修")){
		Intent intent=new Intent(StewardWordActivity.this,WxCliteActivity.class);
     	startActivity(intent);
		}else if(toptitle.equals("保洁") && beachtype ==0){
			Intent intent=new Intent(StewardWordActivity.this,CleanCoverActivity.class);
	     	startActivity(intent);
		}else{
			Intent intent=new Intent(StewardWordActivity.this,BjCliteActivity.class);
	     	startActivity(intent);
		}
		break;
	case R.id.exa_wblinear:
		// This entry checks the application-wide isweixiu and isbaojie flags instead of
		// operations_item, and either one being true is enough.
		if(MyApplition.isweixiu || MyApplition.isbaojie){
			Intent intent=new Intent(StewardWordActivity.this,WbServiceActivity.class);
			startActivity(intent);
		}else{
			showToast("该商户没有此权限");
		}
		break;
	 }
	}

}
