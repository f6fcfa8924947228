/*
 * Turns headset and media-key broadcasts into commands for AYMS_VideoService.
 * handleMediaButtonIntent maps each key to a command string, and most commands are sent at once.
 * Play/pause and headset-hook presses are counted instead and sent later through mediaHandler, so
 * a quick run of presses becomes a single command. A partial wake lock is held from the press
 * until that delayed message runs. All calls share the static counter, click time, handler and
 * wake lock.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.kxUtil;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

public class AYMS_MediaButtonIntentReceiver extends BroadcastReceiver
{
  public static final String logTag = AYMS_MediaButtonIntentReceiver.class
    .getSimpleName();

  /**
   * Created on first use and not reference-counted, so repeated acquire calls need only one
   * release. It is set back to null once released.
   */
  public static PowerManager.WakeLock wakeLock = null;
  /**
   * Holds the number of presses in the current run; lastClickTime holds the event time of the
   * latest press, in uptime milliseconds.
   */
  public static int clickCount = 0;
  public static long lastClickTime = 0L;
  @SuppressLint("HandlerLeak")
  public static Handler mediaHandler = new Handler()
  {

    @Override
    public void handleMessage(Message message)
    {
      // Only what 2 carries a click count in arg1 and a Context in obj. Every message ends by
      // trying to release the wake lock.
      if (message.what == 2)
      {
        String command = null;
        switch (message.arg1)
        {
        case 2:
          command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.next";
          break;
        case 1:
          command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.togglepause";
          break;
        case 3:
          command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.previous";
          break;
        }
        if (command != null)
        {
          AYMS_MediaButtonIntentReceiver.sendCommand((Context)message.obj, command);
        }
      }
      AYMS_MediaButtonIntentReceiver.releaseIdleWakeLock();
    }
  };

  public static void sendCommand(Context context, String command) {
    startServiceWithCommand(context, command);
  }

  public static void releaseIdleWakeLock() {
    releaseWakeLock();
  }

  @SuppressLint({"InvalidWakeLockTag"})
  public static void acquireWakeLockAndSend(Context context, Message message, long delay) {
    if (wakeLock == null)
    {
      PowerManager powerManager = (PowerManager)context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
      wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Music Player headset button");
      wakeLock.setReferenceCounted(false);
    }

    // The 10-second timeout frees the lock even if the queued message never runs.
    wakeLock.acquire(10000L);
    mediaHandler.sendMessageDelayed(message, delay);
  }

  public static boolean handleMediaButtonIntent(Context context, Intent intent) {
    if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction()))
    {
      KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
      if (keyEvent == null)
      {
        return false;
      }
      int keyCode = keyEvent.getKeyCode();
      int action = keyEvent.getAction();
      long eventTime = keyEvent.getEventTime();
      String command = null;
      switch (keyCode)
      {
      case KeyEvent.KEYCODE_MEDIA_PLAY:
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
      case KeyEvent.KEYCODE_HEADSETHOOK:
        command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.togglepause";
        break;
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
        command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.previous";
        break;
      case KeyEvent.KEYCODE_MEDIA_NEXT:
        command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.next";
        break;
      case KeyEvent.KEYCODE_MEDIA_STOP:
        command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.stop";
        break;
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        command = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.togglepause";
        }

      // Only the first down event of a press is acted on. Key-up and auto-repeat events are not
      // consumed and return false.
      if ((command != null) && (action == KeyEvent.ACTION_DOWN) && (keyEvent.getRepeatCount() == 0))
      {
        if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        {
          // Presses within 400 ms are counted: one toggles, two skip forward, three go back
          if (eventTime - lastClickTime >= 400L) {
            clickCount = 0;
          }
          clickCount += 1;

          mediaHandler.removeMessages(2);
          Message message = mediaHandler.obtainMessage(2, clickCount, 0, context);
          // For example, presses at 1000 and 1200 ms give counts 1 and 2. Each press removes the
          // pending message, so only the count-2 message runs, 400 ms after the second press. A
          // third press within 400 ms sends its count-3 message at once and resets the count.
          long delay = (clickCount < 3) ? 400L : 0L;
          if (clickCount >= 3) {
            clickCount = 0;
          }
          lastClickTime = eventTime;
          acquireWakeLockAndSend(context, message, delay);
        }
        else
        {
          startServiceWithCommand(context, command);
        }
        return true;
      }
      return false;
    }
    return false;
  }

  public static void releaseWakeLock() {
    // A pending click message still needs the lock, so it is kept. The handler calls this again
    // once that message has run.
    if (mediaHandler.hasMessages(2)) {
      return;
    }

    if (wakeLock != null)
    {
      wakeLock.release();
      wakeLock = null;
    }
  }

  public static void startServiceWithCommand(Context context, String command) {
    Intent serviceIntent = new Intent(context, AYMS_VideoService.class);
    serviceIntent.setAction("dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.video_service_blutooth");
    serviceIntent.putExtra("command", command);
    // On Android 8.0 and later, startService from the background can throw IllegalStateException.
    // The retry then starts the service as a foreground service.
    try
    {
      context.startService(serviceIntent);
    }
    catch (Exception e)
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(serviceIntent);
      }
      else
        context.startService(serviceIntent);
    }
  }
  @Override
  public void onReceive(Context context, Intent intent) {
    // Aborting an ordered broadcast keeps lower-priority receivers from also acting on a key
    // already consumed here.
    if ((handleMediaButtonIntent(context, intent)) && (isOrderedBroadcast()))
    {
      abortBroadcast();
    }
  }
}
