/*
 * Drives a vertically scrolling video feed built on the autoplay-videos adapter. Each row gets a
 * video source, looping playback, frame animations, generated counts, and click handlers for
 * favourite, download, share and the spinning disk. Video URLs come from the list passed to the
 * constructor. Favourites are stored as a list of URLs through PrefsStore and reloaded on every
 * check. Downloads and share-fetches go through the inner DownloadTask, whose field initializers
 * read the adapter's position and mode, so a caller sets both before constructing a task. Mode 1
 * reports progress in a notification and saves into the app-named folder, while mode 2 shows a
 * blocking dialog, saves into a dot-prefixed folder and then opens a share chooser.
 */
package app.feed;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allattentionhere.autoplayvideos.AAH_CustomViewHolder;
import com.allattentionhere.autoplayvideos.AAH_VideosAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.allattentionhere.autoplayvideos.AAH_VideoImage;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_AllBtnActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_ReelsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import prefs.PrefsStore;

import app.status2.ShareUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Rows map one-to-one to the urls list. The row index is also the index every click handler and
 * DownloadTask uses to look up a URL.
 */
public class FeedAdapter extends AAH_VideosAdapter {
    /**
     * Activity passed to the constructor; used for resources, toasts, dialogs, notifications and
     * starting activities. ProgressDialog needs an Activity context rather than an application one
     * to be shown.
     */
    public Context context;
    public final List<String> urls;
    /**
     * Favourite video URLs. loadFavorites replaces this reference with a freshly loaded list, so
     * any earlier reference to it goes stale after a reload.
     */
    public ArrayList<String> favorites = new ArrayList<>();

    // 1 = save to the app folder with a notification, 2 = fetch into the hidden folder and share
    public int mode = -1;
    /**
     * Row index of the last download or share tap. DownloadTask reads it while its fields are
     * initialised, so it must be set before new DownloadTask() runs.
     */
    public int position = 0;
    /**
     * Replaced on every bind. The disk click handlers read this field at click time, so they start
     * whichever animation the most recent bind created.
     */
    public RotateAnimation rotateAnim;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up here once
     * the adapter is notified.
     */
    public FeedAdapter(List<String> urls, Activity mediaContext) {
        this.urls = urls;
        context = mediaContext;
    }


    @Override
    public int getItemCount() {
        return urls.size();
    }
    /**
     * Fetches one URL in the background into targetDir/fileName. onPreExecute picks the folder and
     * feedback by mode, doInBackground streams the bytes and returns the file name or null, and
     * onPostExecute reports or shares on the main thread. An AsyncTask instance can be executed
     * only once, so each tap builds a new one.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        public ProgressDialog progressDialog;
        public String status = "";
        public String fileName = urls.get(position).substring(urls.get(position).lastIndexOf('/') + 1);
        /** The adapter's mode when the task was made; a later tap sets the adapter's for its own task. */
        public final int mode = FeedAdapter.this.mode;
        /**
         * Top of shared external storage; both the visible folder and the dot-prefixed folder sit
         * directly beneath it.
         */
        public String rootPath = Environment.getExternalStorageDirectory().toString();
        /**
         * Assigned only in onPreExecute, and only for modes 1 and 2.
         */
        public File targetDir;

        public NotificationManagerCompat notificationManager;
        /**
         * Title of the progress notification, taken from fileName at construction.
         */
        public String notificationTitle = fileName;
        public NotificationCompat.Builder notificationBuilder;

        /**
         * Builds the notification helper and registers the channel up front, so the channel exists
         * before onPreExecute posts the first mode-1 notification.
         */
        public DownloadTask() {
            notificationManager = NotificationManagerCompat.from(context);
            notificationBuilder = createChannel("downloader_channel");
        }


        /**
         * Runs on the main thread before the background work. Mode 1 posts an ongoing notification
         * at 0% whose tap opens the target file as video/mp4, and shows a toast. Mode 2 shows a
         * non-cancellable dialog that doInBackground later updates through publishProgress. The
         * dialog object is created in both modes but shown only in mode 2.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");
            progressDialog = new ProgressDialog(context);
            if (mode == 1) {
                status = "Downloading...";
                // Visible folder named after the app. It is the same folder the download tap
                // checks before reporting Already Downloaded.
                targetDir = new File(rootPath, context.getResources().getString(R.string.app_name));

                // The content intent points at the file before it exists, so it only resolves to a
                // video once the download has finished. Request code and notification id are both
                // 1001, so every mode-1 task posts into the same notification, and
                // FLAG_UPDATE_CURRENT lets the newest task's intent replace the older one.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(ShareUtils.getFileUri(context, new File(targetDir, fileName)), "video/mp4");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                notificationBuilder
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(false)
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentTitle(notificationTitle)
                        .setContentText(0 + "%")
                        .setProgress(100, 0, false);
                notificationManager.notify(1001, notificationBuilder.build());
                Toast.makeText(context, "Downloading", Toast.LENGTH_SHORT).show();
            } else if (mode == 2) {
                status = "Please Wait...";
                // Dot-prefixed copy of the app folder. onBindViewHolder plays from this folder
                // when a matching file is already there.
                targetDir = new File(rootPath, "." + context.getResources().getString(R.string.app_name));
                progressDialog.setMessage(status);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        /**
         * Runs off the main thread. Creates targetDir if needed, reads the length from one
         * connection, then streams the body from url.openStream() in chunks of up to 1024 bytes
         * into targetDir/fileName. Returns fileName on success, and null if the folder can't be
         * made or any exception is thrown.
         */
        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                if (!targetDir.exists()) {
                    // mkdir creates only the last path level. A false return ends the task with
                    // null before any network access.
                    if (!targetDir.mkdir()) {
                        return null;
                    }
                }
                System.out.println("Downloading");
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength gives -1 when the server sends no length. In that case no
                // progress is reported at all, but the transfer still proceeds.
                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(targetDir.getAbsolutePath() + "/" + fileName);
                byte data[] = new byte[1024];
                long total = 0;

                // Loops until read returns -1 at end of stream. count can be less than 1024 on any
                // pass, so only count bytes are written.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is total*100/length, computed in long arithmetic before the int
                    // cast, so large files don't overflow; e.g. 512000 of 2048000 bytes gives 25.
                    if (lenghtOfFile > 0) {
                        if (mode == 1) {
                            // Mode 1 updates the notification from the background thread on every
                            // chunk. The same builder is reused, so the text and the bar both move
                            // to the new percent.
                            notificationBuilder.setContentText((int) (total * 100 / lenghtOfFile) + "%");
                            notificationBuilder.setProgress(100, (int) (total * 100 / lenghtOfFile), false);
                            notificationManager.notify(1001, notificationBuilder.build());

                        } else {
                            // Other modes go through publishProgress because the dialog must be
                            // touched on the main thread. onProgressUpdate then receives strings
                            // such as Please Wait... 25%.
                            int percentage = (int) ((total * 100) / lenghtOfFile);
                            publishProgress(status + " " + percentage + "%");
                        }
                    }
                    output.write(data, 0, count);
                }
                // On the success path the stream is flushed and closed before fileName is
                // returned, so onPostExecute sees a complete file.
                output.flush();
                output.close();
                input.close();
                return fileName;
            } catch (Exception e) {
                // A partial file would later count as downloaded or be shared.
                new File(targetDir, fileName).delete();
            }

            // null tells onPostExecute that nothing was saved.
            return null;

        }
        /**
         * Main-thread side of publishProgress. Only non-mode-1 tasks publish, so this updates the
         * dialog shown in mode 2.
         */
        @Override
        public void onProgressUpdate(String... message) {
            progressDialog.setMessage(message[0]);
        }

        /**
         * file_url is the name returned by doInBackground, or null on failure. Mode 1 turns the
         * ongoing notification into a dismissible done or failed notice. Mode 2 closes the dialog
         * and, on success, opens a chooser to share the saved file.
         */
        @Override
        public void onPostExecute(String file_url) {
            System.out.println("Downloaded");
            if (mode == 1) {
                // Cancelling before re-posting makes the final notice a fresh, non-ongoing,
                // auto-cancelling entry under the same id 1001. setProgress(0, 0, false) removes
                // the bar.
                notificationManager.cancel(1001);
                notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                notificationBuilder.setOngoing(false);
                notificationBuilder.setAutoCancel(true);

                notificationBuilder.setContentText(file_url != null ? "Downloaded" : "Download failed");
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(1001, notificationBuilder.build());

            } else if (mode == 2) {
                progressDialog.dismiss();
                if (file_url == null) {
                    Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/mp4");
                // Rebuilt from targetDir and fileName, the same path doInBackground wrote to.
                // FileProvider maps it to a content URI under the provider authority, which must
                // match the provider declared in the manifest.
                File nFile = new File(targetDir.getAbsolutePath() + "/" + fileName);
                Uri imageUri = FileProvider.getUriForFile(context, "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.provider", nFile);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Share text is the app name plus a store listing link built from the package
                // name.
                share.putExtra(Intent.EXTRA_TEXT, "From :\n" + context.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                context.startActivity(Intent.createChooser(share, "Share Via"));
            }
        }
    }

    /**
     * Returns a builder bound to CHANNEL_ID. On API 26 and up it first registers a low-importance
     * channel named after the app, with private lock-screen visibility. Registering an id that
     * already exists does not add a second channel. Below API 26 the id is carried in the builder,
     * but the platform has no channels.
     */
    public final NotificationCompat.Builder createChannel(String CHANNEL_ID) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            return new NotificationCompat.Builder(context, CHANNEL_ID);
        } else {
            return new NotificationCompat.Builder(context, CHANNEL_ID);
        }
    }

    /**
     * Fills a row's name, sound line and three counts. The name is the URL's last path segment cut
     * before .mp4; e.g. clip42.mp4 gives clip42. split takes a regex, so the dot there matches any
     * character, and a name without the suffix is kept whole.
     */
    public final void bindInfo(final ViewHolder viewHolder, int position) {
        String[] parts = urls.get(position).split("/");
        String part_name = parts[parts.length - 1];
        String usename = part_name.trim();
        String[] username = usename.split(".mp4");
        viewHolder.usernameView.setText(username[0].trim());
        viewHolder.soundText.setText(username[0].trim() + "'s original sound");
        viewHolder.soundText.setSelected(true);

        // The displayed counts are random values, not real statistics
        double fvacount = (float) 5.3 + Math.random() * (float) 44.79;
        // fvacount lies between 5.3 and about 50.09. The first four characters of its text become
        // the shown value; e.g. 20.123456 gives 20.1k and 7.98765 gives 7.98k.
        String fvcount = "" + fvacount;
        fvcount = fvcount.substring(0, 4);
        viewHolder.favCountView.setText(fvcount + "k");

        // Download count: fvacount/6 with the dot removed, cut to four digits, then halved. For
        // example, 20.123456/6 = 3.3539093 gives 3353, which shows as 1676. Leading zeros are
        // dropped by Integer.valueOf, so 0883 becomes 883 and shows as 441.
        double dwnfival = fvacount / 6;
        String dwncountnew = String.valueOf(dwnfival).replace(".", "").substring(0, 4);
        String dwnvvcount = String.valueOf(Integer.valueOf(dwncountnew) / 2);
        viewHolder.downloadCountView.setText(dwnvvcount);

        // Comment count: fvacount/9 with the dot removed and cut to four digits, with no halving;
        // e.g. 20.123456/9 = 2.2359395 gives 2235. Values under 9 keep a leading zero; e.g.
        // 8.1234567/9 = 0.9026063 shows 0902.
        double cmntivacount = fvacount / 9;
        String cmntfivcount = String.valueOf(cmntivacount).replace(".", "").substring(0, 4);
        viewHolder.commentCountView.setText(cmntfivcount);
    }

    /**
     * Attaches the row's handlers. position is captured per row, and each download or share tap
     * first copies it into the adapter's position field for DownloadTask. notifyDataSetChanged
     * reruns onBindViewHolder, which replaces these handlers on every rebind.
     */
    public final void bindClickListeners(final ViewHolder holder, final int position) {
        holder.favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFavorite reloads the stored list first, so the toggle works on saved state and
                // not only on the in-memory list.
                if (isFavorite(position)) {
                    holder.favIcon.setImageResource(R.drawable.icunfav);
                    favorites.remove(urls.get(position));
                } else {
                    // Adding a favourite plays the heart animation and hides it again after 1400
                    // ms, through a Handler on the click's thread.
                    holder.heartAnim.setVisibility(View.VISIBLE);
                    holder.heartAnim.playAnimation();
                    Handler handle = new Handler();
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.heartAnim.setVisibility(View.GONE);
                        }
                    }, 1400);
                    holder.favIcon.setImageResource(R.drawable.icfav);
                    favorites.add(urls.get(position));
                }

                // Saves after either branch so the next isFavorite, which reloads from storage,
                // sees the change.
                saveFavorites();
            }
        });

        holder.followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "You are not following any user", Toast.LENGTH_SHORT).show();
            }
        });


        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run before new DownloadTask(), because the task's fileName initializer
                // reads this field.
                FeedAdapter.this.position = position;
                String fileName = urls.get(position).substring(urls.get(position).lastIndexOf('/') + 1);
                String rootPath = Environment.getExternalStorageDirectory().toString();
                // File path inside the visible app folder, where both download routes save. A file
                // already there is reported instead of being fetched again.
                File targetDir = new File(rootPath, context.getResources().getString(R.string.app_name) + "/" + fileName);
                if (targetDir.exists()) {
                    Toast.makeText(context, "Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    // API 29 and up fetch in-process with DownloadTask in mode 1. Older versions
                    // hand the URL to the system DownloadManager with the same destination file.
                    // An exception on that path ends the tap with no message.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mode = 1;
                        new DownloadTask().execute(urls.get(position));
                    } else {
                        try {
                            DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(urls.get(position));
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setTitle(fileName);
                            request.setDescription("Downloading");
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                            // setVisibleInDownloadsUi(false) keeps the entry out of the system
                            // downloads list, while VISIBILITY_VISIBLE still shows its progress
                            // notification.
                            request.setVisibleInDownloadsUi(false);
                            request.setDestinationUri(Uri.fromFile(targetDir));
                            if (downloadmanager != null) {
                                downloadmanager.enqueue(request);
                                Toast.makeText(context, "Downloading", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        // Shares a local copy if one exists, checking the activity's save folder first and then
        // its hidden folder. If neither holds the file, a mode-2 DownloadTask fetches it into the
        // dot-prefixed folder and shares it when done. Any exception ends the tap without
        // feedback.
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedAdapter.this.position = position;
                try {
                    String fileName = urls.get(position).substring(urls.get(position).lastIndexOf('/') + 1);
                    File existFile = new File(AYMS_ReelsActivity.saveDir.getAbsolutePath(), fileName);
                    File hidden = new File(AYMS_ReelsActivity.hiddenDir.getAbsolutePath(), fileName);
                    if (existFile.exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/mp4");
                        File nFile = new File(existFile.getAbsolutePath());
                        Uri imageUri = FileProvider.getUriForFile(context, "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.provider", nFile);
                        share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        share.putExtra(Intent.EXTRA_TEXT, "From :\n" + context.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                        context.startActivity(Intent.createChooser(share, "Share Via"));
                    } else {
                        if (hidden.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/mp4");
                            File nFile = new File(hidden.getAbsolutePath());
                            Uri imageUri = FileProvider.getUriForFile(context, "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.provider", nFile);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            share.putExtra(Intent.EXTRA_TEXT, "From :\n" + context.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" +
                                    context.getPackageName());
                            context.startActivity(Intent.createChooser(share, "Share Via"));
                        } else {
                            // mode must be set before construction, because DownloadTask copies it
                            // into its final field at that moment.
                            mode = 2;
                            DownloadTask downloadTask = new DownloadTask();
                            downloadTask.execute(urls.get(position));
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // Follows the same lookup order as the share tap, but setPackage limits the intent to one
        // app package. When no local copy exists, it falls back to the generic mode-2 download and
        // share, which sets no package.
        holder.shareWhatsappIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedAdapter.this.position = position;
                try {
                    String fileName = urls.get(position).substring(urls.get(position).lastIndexOf('/') + 1);
                    File existFile = new File(AYMS_ReelsActivity.saveDir.getAbsolutePath(), fileName);
                    File hidden = new File(AYMS_ReelsActivity.hiddenDir.getAbsolutePath(), fileName);
                    if (existFile.exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/mp4");
                        share.setPackage("com.whatsapp");
                        File nFile = new File(existFile.getAbsolutePath());
                        Uri imageUri = FileProvider.getUriForFile(context, "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.provider", nFile);
                        share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        share.putExtra(Intent.EXTRA_TEXT, "From :\n" + context.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                        context.startActivity(Intent.createChooser(share, "Share Via"));
                    } else {
                        if (hidden.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/mp4");
                            share.setPackage("com.whatsapp");
                            File nFile = new File(hidden.getAbsolutePath());
                            Uri imageUri = FileProvider.getUriForFile(context, "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.provider", nFile);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            share.putExtra(Intent.EXTRA_TEXT, "From :\n" + context.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
                            context.startActivity(Intent.createChooser(share, "Share Via"));
                        } else {
                            mode = 2;
                            DownloadTask downloadTask = new DownloadTask();
                            downloadTask.execute(urls.get(position));
                        }
                    }
                } catch (Exception e) {
                }
            }

        });

        // Starts playback and swaps the static disk for the spinning pair, both driven by the
        // shared rotateAnim. notifyDataSetChanged then rebinds every visible row.
        holder.diskIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.playVideo();
                holder.diskIcon.setVisibility(View.GONE);
                holder.diskGifIcon.setVisibility(View.VISIBLE);
                holder.diskGifIcon.startAnimation(rotateAnim);
                holder.diskThumb.setVisibility(View.VISIBLE);
                holder.diskThumb.startAnimation(rotateAnim);
                notifyDataSetChanged();
            }
        });
        // Pause handler: stops playback, clears the spin on both views and restores the static
        // disk. The diskThumb handler below does the same steps in the same order.
        holder.diskGifIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.pauseVideo();
                holder.diskGifIcon.clearAnimation();
                holder.diskGifIcon.setVisibility(View.GONE);
                holder.diskThumb.clearAnimation();
                holder.diskThumb.setVisibility(View.GONE);
                holder.diskIcon.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        holder.diskThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.pauseVideo();
                holder.diskGifIcon.clearAnimation();
                holder.diskGifIcon.setVisibility(View.GONE);
                holder.diskThumb.clearAnimation();
                holder.diskThumb.setVisibility(View.GONE);
                holder.diskIcon.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the old instance, then replaces the field with the list stored under myArrPref.
     * Anyone still holding the old instance therefore sees it empty.
     */
    public final void loadFavorites() {
        favorites.clear();
        favorites = PrefsStore.loadList("myArrPref", context);
    }

    /**
     * Reads storage on every call, so each bind and each favourite tap costs a load. Favourites
     * are matched by URL string, so duplicate URLs share one favourite state.
     */
    public final boolean isFavorite(int position) {
        loadFavorites();
        return favorites.contains(urls.get(position));
    }

    /**
     * Sets up one row. It picks the local hidden copy or the remote URL as the source and prepares
     * it, wires the thumbnail tap, and starts two frame animations and the disk spin. It then
     * reflects favourite state, attaches handlers and text, and finally plays or pauses according
     * to AYMS_AllBtnActivity.pendingFlag. It also writes the bound index to
     * AYMS_ReelsActivity.currentPosition, so that field holds the most recently bound row, which
     * is not necessarily the one on screen.
     */
    @Override
    public void onBindViewHolder(AAH_CustomViewHolder holder, int position) {
        AYMS_ReelsActivity.currentPosition = position;

        String[] parts = urls.get(position).split("/");
        String part_name = parts[parts.length - 1];
        String singlename = part_name.trim();
        // Path of the possible copy in the dot-prefixed folder, the same folder mode-2 downloads
        // write to.
        String pathfile = String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "." + context.getResources().getString(R.string.app_name) + "/" + singlename));

        // Prefer the copy already fetched into the hidden folder
        File pathfileexist = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "." + context.getResources().getString(R.string.app_name) + "/" + singlename);
        if (pathfileexist.exists()) {
            holder.setVideoUrl(pathfile);
        } else {
            holder.setVideoUrl(urls.get(position));
        }

        // Called after setVideoUrl so the player loads whichever source was chosen above.
        holder.prepareVideo();

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.videoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles playback: playing goes to paused and shows the play icon, and
                // paused resumes and hides it. A row that is neither playing nor marked paused
                // ignores the tap.
                if (holder.isPlaying()) {
                    holder.pauseVideo();
                    holder.setPaused(true);
                    viewHolder.playPauseIcon.setVisibility(View.VISIBLE);
                } else if (holder.isPaused()) {
                    if (viewHolder.playPauseIcon.getVisibility() == View.VISIBLE) {
                        viewHolder.playPauseIcon.setVisibility(View.GONE);
                    }
                    holder.playVideo();
                    holder.setPaused(false);
                }
            }
        });

        // Fourteen frames at 100 ms each loop about every 1.4 s. A new drawable is built on every
        // bind.
        AnimationDrawable musicAnimation = new AnimationDrawable();
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m1), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m2), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m3), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m4), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m5), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m6), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m7), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m8), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m9), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m10), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m11), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m12), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m13), 100);
        musicAnimation.addFrame(context.getResources().getDrawable(R.drawable.m14), 100);
        musicAnimation.setOneShot(false);
        viewHolder.musicIcon.setBackgroundDrawable(musicAnimation);
        musicAnimation.start();
        // One full turn every 5000 ms around the view centre, linear and endless. It is kept in
        // the field so the disk handlers can restart it.
        rotateAnim = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(5000);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        viewHolder.diskGifIcon.startAnimation(rotateAnim);
        viewHolder.diskThumb.startAnimation(rotateAnim);

        if (isFavorite(position)) {
            viewHolder.favIcon.setImageResource(R.drawable.icfav);
        } else {
            viewHolder.favIcon.setImageResource(R.drawable.icunfav);
        }

        holder.setLooping(true);

        // Twenty-four frames at 40 ms each give a 960 ms loop on the sound icon. onVideoStarted
        // hides this icon once playback begins.
        AnimationDrawable rocketAnimation = new AnimationDrawable();
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a1), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a2), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a3), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a4), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a5), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a6), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a7), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a8), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a9), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a10), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a11), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a12), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a13), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a14), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a15), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a16), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a17), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a18), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a19), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a20), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a21), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a22), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a23), 40);
        rocketAnimation.addFrame(context.getResources().getDrawable(R.drawable.a24), 40);
        rocketAnimation.setOneShot(false);
        viewHolder.soundIcon.setBackgroundDrawable(rocketAnimation);
        rocketAnimation.start();
        viewHolder.soundIcon.setVisibility(View.VISIBLE);

        bindClickListeners(viewHolder, position);
        bindInfo(viewHolder, position);

        // When the flag is set the row is bound paused; otherwise playback starts right away.
        if (AYMS_AllBtnActivity.pendingFlag) {
            viewHolder.pauseVideo();
        } else {
            viewHolder.playVideo();
        }
    }

    /**
     * Inflates one card, using parent for layout params without attaching it, as RecyclerView
     * requires. The card's views are looked up once, in the ViewHolder constructor.
     */
    @Override
    public AAH_CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ayms_single_card, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Writes the whole current list under the same key that loadFavorites reads.
     */
    public final void saveFavorites() {
        PrefsStore.saveList("myArrPref", favorites, context);
    }

    /**
     * Holds one card's views. frameContainer, tokenCountView and tokenIcon are static, so each new
     * holder overwrites them, and they refer to the most recently created card.
     */
    public static class ViewHolder extends AAH_CustomViewHolder {
        public ImageView soundIcon, playPauseIcon, favIcon;
        public AAH_VideoImage videoThumb;
        public static FrameLayout frameContainer;
        public static TextView tokenCountView;
        public static ImageView tokenIcon;
        public ImageView musicIcon;
        public CircleImageView userAvatar;
        public TextView usernameView, followText, soundText;
        public LottieAnimationView heartAnim;
        public ImageView downloadIcon, shareIcon, shareWhatsappIcon, diskIcon, diskGifIcon;
        public TextView favCountView, commentCountView, downloadCountView;
        public CircleImageView diskThumb;

        public ViewHolder(View itemView) {
            super(itemView);
            soundIcon = itemView.findViewById(R.id.pbs);
            playPauseIcon = itemView.findViewById(R.id.playpause);
            favIcon = itemView.findViewById(R.id.ivFavHome);
            videoThumb = itemView.findViewById(R.id.videoimg);
            frameContainer = itemView.findViewById(R.id.fltk);
            tokenCountView = itemView.findViewById(R.id.tv_counttoktika);
            tokenIcon = itemView.findViewById(R.id.ivtoktikaHome);
            musicIcon = itemView.findViewById(R.id.iv_musicfull);
            userAvatar = itemView.findViewById(R.id.civ_userimg);
            usernameView = itemView.findViewById(R.id.tv_username);
            followText = itemView.findViewById(R.id.tv_follow);
            soundText = itemView.findViewById(R.id.tv_usersound);
            favIcon = itemView.findViewById(R.id.ivFavHome);
            heartAnim = itemView.findViewById(R.id.lav_heart);
            downloadIcon = itemView.findViewById(R.id.ivDownloadHome);
            shareIcon = itemView.findViewById(R.id.ivShareHome);
            shareWhatsappIcon = itemView.findViewById(R.id.ivShareHomewa);
            diskIcon = itemView.findViewById(R.id.ivDisk);
            diskGifIcon = itemView.findViewById(R.id.ivDiskGif);
            favCountView = itemView.findViewById(R.id.tv_countfav);
            commentCountView = itemView.findViewById(R.id.tv_countcomment);
            downloadCountView = itemView.findViewById(R.id.tv_countdownloadhome);
            diskThumb = itemView.findViewById(R.id.ivDiskThumb);
        }

        @Override
        public void pauseVideo() {
            super.pauseVideo();

        }

        @Override
        public void playVideo() {
            super.playVideo();

        }

        /**
         * Called by the library when playback starts. It hides the single-app share button and the
         * sound animation and shows the generic share button. It then posts the reveal after a
         * delay equal to the player's duration in milliseconds; e.g. a 15000 ms clip shows the
         * button 15 s later. Each start posts another delayed reveal.
         */
        @Override
        public void onVideoStarted() {
            super.onVideoStarted();
            shareWhatsappIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.VISIBLE);
            soundIcon.setVisibility(View.GONE);
            // Show and bounce the WhatsApp share button once the video has played through
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareWhatsappIcon.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Bounce).duration(2000).repeat(0).playOn(shareWhatsappIcon);
                }
            }, getVideoImage().getCustomVideoView().getMediaPlayer().getDuration());

        }
    }

}
