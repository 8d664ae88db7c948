/*
 * Runs the app's main screen, which plays a chosen devotional audio track, shows an image carousel
 * that advances by itself, opens a side drawer of menu actions, plays one-shot conch and bell
 * sounds with vibration, and toggles an animated image. The index selected_shlock ties the track
 * list array_sounds to the label list choice, and it is saved, together with the repeat flag, in
 * the "mypref" preferences. mp_main_sound always holds the player for the selected track. Each
 * track change releases that player, creates a new one and attaches the shared mCompletionListener
 * again. A Timer thread posts the update runnable to the main-thread handler every DELAY ms. On
 * the first launch the screen also plays the conch and adds five default messages to the
 * notification database.
 */
package lordenor.harharmahadev;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.navdrawer.SimpleSideDrawer;

import database.DatabaseHelper;
import database.NotificationModel;

import java.util.Timer;
import java.util.TimerTask;

import pushnotification.NotificationUtils;

public class MainActivity extends Activity implements OnClickListener {

	
	/**
	 * Side drawer whose left panel holds the menu layouts; most menu handlers ignore taps while it
	 * is closed.
	 */
	SimpleSideDrawer slide_me;
	private LinearLayout layoutshareapp, layoutmoreslocks, layoutwallpapers,layoutshlock,layoutaboutus,
						 layoutcontactus,layoutmoreapps;
	ImageView btnplaypause, btnsettings, btnbell, btnflower, btnprevious, btnshell,
			  btnnext, btn_settings_footer,btn_repeat;

	Animation aarti_anim;
	private ImageView  image;

	/**
	 * isRepeat is loaded from preferences in onCreate and read by the completion listener each
	 * time a track ends; isAarti records whether the animated image is currently shown.
	 */
	private boolean isRepeat = true,isAarti = false;

	private BroadcastReceiver mRegistrationBroadcastReceiver;
	/**
	 * Preference file "mypref" that stores selected_shlock and isRepeat across launches.
	 */
	SharedPreferences _mypref;
	/**
	 * Index into both array_sounds and choice, so it must stay between 0 and 13.
	 */
	int selected_shlock=0;
	
	private AdView mAdView;
	AdRequest adRequest;
	
	private Handler mHandler;
	/**
	 * 10000 ms, used as the period of the carousel timer, so the page changes every 10 seconds.
	 */
	public static final int DELAY = 10000;
	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			mHandler.postDelayed(mRunnable, DELAY);

		}
	};
	
	/**
	 * Index of the next page the carousel will show.
	 */
	int currentPage = 0;
	/**
	 * Created during activity construction, so it posts to the main thread; the Timer thread
	 * relies on it to reach the ViewPager.
	 */
	Handler handler = new Handler();
	 /**
	  * Equal to the 13 images in CustomAdapter.imageId; the carousel loop covers exactly these
	  * pages, so change both together.
	  */
	 int NUM_PAGES = 13;
	 private ViewPager viewPager;
	 /**
	  * Cancelled in onDestroy so that it posts no more page changes after the activity is gone.
	  */
	 Timer swipeTimer;
	 
	 
	 Runnable update = new Runnable() {
		    public void run() {
		        // Auto-advance shows indices 0 through NUM_PAGES-1: when currentPage reaches 13
		        // it is reset to 0 before use, so the sequence runs 0, 1, …, 12, 0, …
		        // and the post-increment always points at the next page to show.
		        if (currentPage == NUM_PAGES) {
		        	currentPage = 0;
		        }
		        viewPager.setCurrentItem(currentPage++, true);
		    }
		};
	
	
	/**
	 * Registers one receiver for both local broadcast actions; onPause unregisters it, so messages
	 * arrive only while the screen is in the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null)	{
			mAdView.resume();
		}
		  LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
		            new IntentFilter("registrationComplete"));

		    // register new push message receiver
		    // by doing this, the activity will be notified each time a new message arrives
		    LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
		            new IntentFilter("pushNotification"));

		    // clear the notification area when the app is opened
		    NotificationUtils.clearNotifications(getApplicationContext());
		
	}

	@Override
	public void onDestroy()	{
	    if (mAdView != null)	{
	        mAdView.destroy();
	    }
	    // This runs before the main player is released, so the last scheduled page change cannot
	    // race with teardown of other state.
	    swipeTimer.cancel();
	    mp_main_sound.release();
	    super.onDestroy();
	} 
	
	  @Override
	    public void onBackPressed() {
		  if(mInterstitialAd != null) {				
				if (mInterstitialAd.isLoaded()) {
					
				} 
						}
			super.onBackPressed();
	    }
	  
	  
		/**
		 * Shows the full-screen ad only if it has finished loading; otherwise it does nothing.
		 */
		private void showInterstitial() {
			  if (mInterstitialAd.isLoaded()) {
				    mInterstitialAd.show();
				  }
			  }
	
	/**
	 * Loaded in onCreate with the same AdRequest as the banner.
	 */
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

		// Get shared preferences
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

		/*
		 * If app is opened for first time:
		 * play the conch and seed the notification list with the default messages
		 */
		if (!preferences.getBoolean("firstTime", false)) {

			// MediaPlayer.create returns null when the sound can't be prepared; the catch below
			// then absorbs the failed start.
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.conch);
			try {
				mediaPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Five default messages are added to the notification database once, before the flag
			// below marks the first run as done.
			DatabaseHelper db = new DatabaseHelper(this);

			NotificationModel todo = new NotificationModel();
			todo.message = "ॐ मृत्युंजयमहादेवं त्राहि मां शरणागतम् ।\n\n" +
					"जन्ममृत्युजराव्याधिपीडितं कर्मबन्धनै:॥";

			db.addMessage(todo);



			NotificationModel todo2 = new NotificationModel();
			todo2.message = "ॐ त्र्यम्बकँ य्यजामहे सुगन्धिं पुष्टिवर्द्धनम् ।\n\n" +
					"उर्व्वारूकमिव बन्धनान्न्मृत्योर्म्मुक्षीय मामृतात् ।\n\n" +
					"ॐ त्र्यम्बकं य्यजामहे सुगन्धिम्पतिवेदनम् ।\n\n" +
					"उर्व्वारूकमिव बन्धनादितोमुक्षीय मामुत: ।।";

			db.addMessage(todo2);


			NotificationModel todo3 = new NotificationModel();
			todo3.message = "ॐ हौं जुं स: मृत्युंजयाय नम:॥";
			db.addMessage(todo3);

			NotificationModel todo4 = new NotificationModel();
			todo4.message = "Mrutyunjayaaya Rudraaya\nNeelakantaaya Shambhave\nAmriteshaaya Sarvaaya\nMahadevaaya Te Namaha";
			db.addMessage(todo4);

			NotificationModel todo5 = new NotificationModel();
			todo5.message = "Karpoor Gauram Karunnaavataram\n" +
					"            Sansaar Saaram Bhujgendra Haaram.\n" +
					"            Sadaa Vasantam Hridyaarvrinde\n" +
					"            Bhavam Bhavaani Sahitam Namaami.";

			db.addMessage(todo5);


			SharedPreferences.Editor edit = preferences.edit();

			// commit writes synchronously, so the flag is stored before onCreate continues, and
			// later launches skip the seeding.
			edit.putBoolean("firstTime", true);

			edit.commit();

		}



		// Handles both registered actions. On "registrationComplete" it subscribes to the "global"
		// topic and logs the token saved under "regId" in the "mahadev_firebase" preferences,
		// which logs null if nothing has been saved.
		mRegistrationBroadcastReceiver = new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            // checking for type intent filter
	            if (intent.getAction().equals("registrationComplete")) {
	                // now subscribe to `global` topic to receive app wide notifications
	                FirebaseMessaging.getInstance().subscribeToTopic("global");

	                Log.e("reg id==>", "Firebase reg id: " + getApplicationContext()
	                        .getSharedPreferences("mahadev_firebase",MODE_PRIVATE)
	                .getString("regId", null));

	            } else if (intent.getAction().equals("pushNotification")) {
	                // new push notification is received
	                intent.getStringExtra("message");


	            }
	        }
	    };

		// Interstitial ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		// Ad	
		mAdView = findViewById(R.id.adView);
		// One request object is built and passed to both the banner and the interstitial load.
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd.loadAd(adRequest);
		
		// The adapter must be set before the timer below starts, because update calls
		// setCurrentItem on this pager.
		viewPager = findViewById(R.id.pager);		        
        CustomAdapter adapter = new CustomAdapter(this);
        viewPager.setAdapter(adapter);
			
		image = findViewById(R.id.image);
		aarti_anim = new MyAnimation(image, 100);
		// One 3000 ms cycle that restarts without end; it runs only while the flower button has
		// the image shown.
		aarti_anim.setDuration(3000);
		aarti_anim.setRepeatCount(Animation.INFINITE);
		aarti_anim.setRepeatMode(Animation.RESTART);

		
		
		/*After setting the adapter use the timer */		
		 swipeTimer = new Timer();
		 // The first tick comes after 100 ms and later ticks every DELAY ms. TimerTask runs on the
		 // Timer's own thread, so it only posts update to the main-thread handler instead of
		 // touching the view.
		 swipeTimer.schedule(new TimerTask() {
		  @Override
		  public void run() {
		   handler.post(update);
		  }
		 }, 100, DELAY);		

		_mypref = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
		// Defaults to 0 when nothing is stored. The saved value is used directly as an array index
		// in the next step.
		selected_shlock = _mypref.getInt("selected_shlock", 0);
		isRepeat = _mypref.getBoolean("isRepeat", true);

		// The player is created for the saved track but not started; the play button starts it.
		mp_main_sound = MediaPlayer.create(MainActivity.this, array_sounds[selected_shlock]);
	
		  slide_me = new SimpleSideDrawer(this);
	      slide_me.setLeftBehindContentView(R.layout.layout_drawer);
	      
		// menu button click
		layoutshlock = findViewById(R.id.layoutshlock);
		layoutmoreslocks = findViewById(R.id.layoutmoreslocks);
		layoutwallpapers = findViewById(R.id.layoutwallpapers);			
		layoutwallpapers.setOnClickListener(this);
		
		// Opens the notification list screen. Unlike the other drawer items, it does not check
		// whether the drawer is open.
		layoutmoreslocks.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, NotificationList.class));				
			}
		});
		
		layoutshareapp= findViewById(R.id.layoutshareapp);		
		layoutshareapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (slide_me.isClosed()) {
					return;
				}
				// The shared text is the store page URL for this package, offered through a
				// chooser.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/html");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"ॐ नमः शिवाय...ॐ नमः शिवाय...हर हर महादेव ऐप्लकेशन");
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=lordenor.harharmahadev");
				startActivity(Intent.createChooser(sharingIntent,
						"Share App"));
			}
		});

	
		layoutshlock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (slide_me.isClosed()) {
					return;
				}
				// Stops the current track and rewinds it before the chooser opens. The new
				// selection then replaces this player, and the play icon is already shown.
				if (mp_main_sound != null) {
					if (mp_main_sound.isPlaying()) {						
						try {
							btnplaypause.setImageResource(R.drawable.img_play);
							mp_main_sound.pause();
							mp_main_sound.seekTo(0);
											
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				select_shlock();
			}
		});
		
		layoutaboutus= findViewById(R.id.layoutaboutus);		
		layoutaboutus.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (slide_me.isClosed()) {
					return;
				}		
				startActivity(new Intent(MainActivity.this, AboutUs.class));												
			}
		});	
		
		layoutcontactus= findViewById(R.id.layoutcontactus);		
		layoutcontactus.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (slide_me.isClosed()) {
					return;
				}
				// ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject
				// and body come from the extras.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@developer.example", null));
				intent.putExtra(Intent.EXTRA_SUBJECT, "ॐ नमः शिवाय");
				intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.contact_us_text));
				startActivity(Intent.createChooser(intent, "Send email..."));				
			
			}
		});	
		
		layoutmoreapps= findViewById(R.id.layoutmoreapps);		
		layoutmoreapps.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (slide_me.isClosed()) {
					return;
				}
					// Open the publisher's apps in the store, falling back to the web page
					        // The market: URI throws ActivityNotFoundException when no store app
					        // can handle it; the https page is the fallback.
					        try{
					        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
					        }catch (ActivityNotFoundException anfe){
					                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample+Studio")));
							    }	       
			}
		});
		
		// One condensed font loaded from assets is applied to the header and to the text that
		// shows the current track's label.
		face = Typeface.createFromAsset(getAssets(), "roboto_condensed.ttf");
		txtheader = findViewById(R.id.txtheader);
		txtslockwords = findViewById(R.id.txtslockwords);
		txtheader.setTypeface(face);
		txtslockwords.setTypeface(face);
		
		btnplaypause = findViewById(R.id.btnplaypause);		
		btnplaypause.setOnClickListener(this);
		btnbell = findViewById(R.id.btnbell);		
		btnbell.setOnClickListener(this);
		btnflower = findViewById(R.id.btnflower);
		btnflower.setOnClickListener(this);
		btnshell = findViewById(R.id.btnshell);		
		btnshell.setOnClickListener(this);
		btn_repeat = findViewById(R.id.btn_repeat);
		btn_repeat.setOnClickListener(this);
		// The repeat icon starts out matching the saved isRepeat value.
		if(isRepeat){
		btn_repeat.setImageResource(R.drawable.img_repeat);	
		}else{
		btn_repeat.setImageResource(R.drawable.img_no_repeat);	
		}
		
		btnsettings= findViewById(R.id.btnsettings);
		btnsettings.setOnClickListener(this);
		
		btnprevious = findViewById(R.id.btnprevious);
		btnnext = findViewById(R.id.btnnext);
		btn_settings_footer = findViewById(R.id.btn_settings_footer);		
		btnprevious.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btn_settings_footer.setOnClickListener(this);
		
		// Attached to each player of the main track. With repeat on, the track rewinds and
		// restarts; otherwise only the button icon returns to "play".
		mCompletionListener = new MediaPlayer.OnCompletionListener() {
			        @Override
			        public void onCompletion(MediaPlayer mp) {
			        	if(isRepeat){
			        		mp_main_sound.seekTo(0);
							mp_main_sound.start();
			        	}else{
			        		btnplaypause.setImageResource(R.drawable.img_play);
			        	}
			        }
			    };
		// Only the first player gets the listener here; every place that replaces mp_main_sound
		// attaches the same listener again.
		mp_main_sound.setOnCompletionListener(mCompletionListener);
	}
	
	/**
	 * Opens a single-choice dialog of the labels in choice. Confirming it saves the new index and
	 * loads, but does not start, the matching track. Closing the dialog another way changes
	 * nothing.
	 */
	private void select_shlock() {
		
		// The dialog opens with the current selection checked. The chosen
		// position is read from the list after dismiss and persisted at once.
		new AlertDialog.Builder(this)
		.setSingleChoiceItems(choice, selected_shlock, null)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

		    public void onClick(DialogInterface dialog, int whichButton) {

		        dialog.dismiss();
		        // No item listener was given, so the choice is read from the dialog's list view.
		        // The list opens with an item already checked, so the position is always a valid
		        // index.
		        selected_shlock=((AlertDialog)dialog).getListView().getCheckedItemPosition();
		        SharedPreferences.Editor edit = _mypref.edit();
				edit.putInt("selected_shlock", selected_shlock);
				edit.commit();
				try {
					if(mp_main_sound!=null){	
					// The old player is released before its field is replaced, and the listener is
					// attached again so that repeat keeps working on the new track.
					mp_main_sound.release();
					mp_main_sound = MediaPlayer.create(MainActivity.this, array_sounds[selected_shlock]);
					mp_main_sound.setOnCompletionListener(mCompletionListener);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		})
		
		.show();
	}
	 
	
	
	
	Typeface face;
	TextView txtheader,txtslockwords;

	/**
	 * There are 14 raw resources. Position i here plays the track whose label is choice[i], so
	 * both arrays must keep the same length and order.
	 */
	int[] array_sounds = { R.raw.track1,R.raw.track2,R.raw.track3,R.raw.track4,
			R.raw.ring1,R.raw.ring2,R.raw.ring3,R.raw.ring4,R.raw.ring5,R.raw.ring6,R.raw.ring7,R.raw.ring8
			,R.raw.ring9,R.raw.omjaionkara};

	/**
	 * The labels shown in the chooser dialog and in txtslockwords, kept parallel to array_sounds.
	 */
	final CharSequence[] choice = {"ॐ नमः शिवाय","ॐ नमः शिवाय","ॐ नमः शिवाय",
			"ॐ नमः शिवाय","ॐ नमः शिवाय","महा शिवरात्रि","ॐ नमः शिवाय",
			 "ॐ नमः शिवाय","मन मेरा मंदिर शिव मेरी पूजा","ॐ त्र्यम्बकं यजामहे",
			 "नगर में जोगी आया","शिव सङ्कर को जिसने पूजा","ॐ नमः शिवाय",
			 "ओम जय ओमकारा शिव ओंकारा"
			};

	MediaPlayer mp_main_sound;
	/**
	 * Shared by every main-track player. It checks isRepeat only when a track ends, so toggling
	 * repeat during playback takes effect at the next ending.
	 */
	MediaPlayer.OnCompletionListener mCompletionListener;

	/**
	 * Supplies the carousel pages, one inflated view per image. The view itself serves as the page
	 * key.
	 */
	public class CustomAdapter extends PagerAdapter {

        /**
         * 13 drawables, which matches NUM_PAGES in the outer class.
         */
        int[] imageId = {R.drawable.one, R.drawable.three, R.drawable.four, R.drawable.six,
        				 R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten,
        				 R.drawable.eleven, R.drawable.twelve, R.drawable.thirteen, R.drawable.fourteen,
        				 R.drawable.sixteen};
        Context context;

        public CustomAdapter(Context context) {

            this.context = context;
        }

        @Override
        public int getCount() {

            return imageId.length;
        }

           @Override
        public boolean isViewFromObject(View view, Object object) {
           // The page key is the view itself, so identity comparison is enough.
           return view == object;
           }

           @Override
        public Object instantiateItem(ViewGroup container, int position) {
                      // The adapter needs an Activity context because of this cast; the outer
                      // activity passes itself.
                      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                      View v = inflater.inflate(R.layout.swipe_fragment, container, false);

                      ImageView imageView = v.findViewById(R.id.imageView);
                      imageView.setImageResource(imageId[position]);
                      // The view is added to the container before it is returned, as the pager
                      // requires; destroyItem removes the same view.
                      container.addView(v);
                      return v;
                      }

           @Override
        		public void destroyItem(ViewGroup container, int position, Object object) {
                                        container.removeView((View) object);


}
    }
	
	
	@Override
	protected void onPause() {
		
		// Unregistered first, which pairs it with the registrations in onResume.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
		super.onPause();
		if (mAdView != null) {
			mAdView.pause();
		}

		// Leaving the screen stops and rewinds the main track, so it starts again from the
		// beginning the next time play is pressed.
		if (mp_main_sound.isPlaying()) {						
			 
				mp_main_sound.pause();
				mp_main_sound.seekTo(0);
								
		}
	}
	
	@Override
	public void onClick(View v) {
		// One handler for the wallpapers item and the player and effect buttons, chosen by view
		// id.
		switch (v.getId()) {
		
		case R.id.layoutwallpapers:
			startActivity(new Intent(MainActivity.this,WallpapersActivity.class));
			break;
		case R.id.btnsettings:			
			// Opens or closes the drawer, which controls whether the drawer item handlers act.
			slide_me.toggleLeftDrawer();
			break;			
		
			// Play starts the track and shows its label. Pause also rewinds to 0, so it works as a
			// stop: the next play starts from the beginning.
			case R.id.btnplaypause:
				if(mp_main_sound!=null){
				if (!mp_main_sound.isPlaying()) {
					try {
						btnplaypause.setImageResource(R.drawable.img_pause);
						mp_main_sound.start();
						
						txtslockwords.setText(choice[selected_shlock]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						btnplaypause.setImageResource(R.drawable.img_play);
						mp_main_sound.pause();
						mp_main_sound.seekTo(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				}else{
					Log.e("---null--->", "---null--->");
				}
				break;
				
			case R.id.btnprevious:				
				// Steps back one track and wraps from 0 to the last index. For example, 0 becomes
				// 13, which is array_sounds.length - 1.
				if (selected_shlock > 0) {
					selected_shlock = selected_shlock - 1;
					try {
						if (mp_main_sound != null) {
							// In this branch the new track is started only when something was
							// already playing; otherwise it is loaded for the play button.
							if (mp_main_sound.isPlaying()) {
								mp_main_sound.pause();
								mp_main_sound.seekTo(0);
								mp_main_sound.release();
								mp_main_sound = MediaPlayer.create(MainActivity.this,array_sounds[selected_shlock]);
								mp_main_sound.setOnCompletionListener(mCompletionListener);
							txtslockwords.setText(choice[selected_shlock]);
								mp_main_sound.start();
								btnplaypause.setImageResource(R.drawable.img_pause);
							} else {
								// Nothing was playing, so the previous track is only loaded and
								// waits for the play button.
								mp_main_sound.release();
								mp_main_sound = MediaPlayer.create(MainActivity.this,array_sounds[selected_shlock]);
								mp_main_sound.setOnCompletionListener(mCompletionListener);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}				
				else {
					// wrap around to the last track
					selected_shlock = array_sounds.length - 1;										
					// The wrap case always starts the new track, whether or not the old one was
					// playing.
					try {
						if (mp_main_sound != null) {
							
							mp_main_sound.pause();
							mp_main_sound.seekTo(0);
							mp_main_sound.release();
							mp_main_sound = MediaPlayer
									.create(MainActivity.this,array_sounds[selected_shlock]);							
							mp_main_sound.setOnCompletionListener(mCompletionListener);
							txtslockwords.setText(choice[selected_shlock]);
							mp_main_sound.start();
							btnplaypause.setImageResource(R.drawable.img_pause);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}
				break;				
				case R.id.btnnext:				
					// Steps forward one track and wraps from the last index to 0. For example,
					// index 5 becomes 6 and index 13 becomes 0. Both branches start the new track
					// at once and set the pause icon.
					if (selected_shlock < array_sounds.length - 1) {
						selected_shlock = selected_shlock + 1;
						try {
							if (mp_main_sound != null) {								
									mp_main_sound.pause();
									mp_main_sound.seekTo(0);
									mp_main_sound.release();
									mp_main_sound = MediaPlayer.create(MainActivity.this,array_sounds[selected_shlock]);
									mp_main_sound.setOnCompletionListener(mCompletionListener);
								txtslockwords.setText(choice[selected_shlock]);
									mp_main_sound.start();
									btnplaypause.setImageResource(R.drawable.img_pause);
								}							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}				
					else {						
						selected_shlock = 0;										
						try {
							if (mp_main_sound != null) {							
								mp_main_sound.pause();
								mp_main_sound.seekTo(0);
								mp_main_sound.release();
								mp_main_sound = MediaPlayer
										.create(MainActivity.this,array_sounds[selected_shlock]);			
								mp_main_sound.setOnCompletionListener(mCompletionListener);
								txtslockwords.setText(choice[selected_shlock]);
								mp_main_sound.start();
								btnplaypause.setImageResource(R.drawable.img_pause);
							}							
						} catch (Exception e) {
							e.printStackTrace();
						}					
					}
					break;
				case R.id.btn_repeat:	
					
				// Flips the flag, saves it synchronously and swaps the icon. The completion
				// listener picks up the new value when the current track ends.
				if(isRepeat){
					SharedPreferences.Editor edit = _mypref.edit();
					edit.putBoolean("isRepeat", false);					
					edit.commit();
					btn_repeat.setImageResource(R.drawable.img_no_repeat);
					isRepeat=false;
				}else{
					SharedPreferences.Editor edit = _mypref.edit();
					edit.putBoolean("isRepeat", true);
					edit.commit();
					btn_repeat.setImageResource(R.drawable.img_repeat);	
					isRepeat=true;
				}				
				break;
		case R.id.btnshell:
			vibrateMe();
			// A fresh player is created for each press, so rapid taps overlap their sounds; each
			// releases itself when its sound ends.
			MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.conch);
			// The player releases itself when its sound ends, so nothing else keeps a reference to
			// it.
			try {
				mp.setOnCompletionListener(MediaPlayer::release);
				mp.start();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.btnbell:
			vibrateMe();
			// Works the same way as the conch: a new self-releasing player for each press, after a
			// vibration.
			MediaPlayer mp2 = MediaPlayer.create(MainActivity.this, R.raw.bell);
			try {
				mp2.setOnCompletionListener(MediaPlayer::release);
				mp2.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case R.id.btnflower:
			// isAarti tracks the image's state: hiding it clears the animation, and showing it
			// restarts the animation from the beginning.
			if(isAarti){
				isAarti=false;
				image.setVisibility(View.GONE);
				image.clearAnimation();
			}else{
				image.setVisibility(View.VISIBLE);
				image.startAnimation(aarti_anim);
				isAarti=true;
			}
			break;
			
		default:
			break;
		}
	}

	

	/**
	 * Vibrates for 500 ms. Calling the system vibrator needs the VIBRATE permission.
	 */
	private void vibrateMe() {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
	}
}
