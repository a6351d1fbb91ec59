/*
 * Binds NotificationItemEntity records to RecyclerView rows that show the owning app's icon plus
 * the entity's name, text and formatted post time. Callers fill the public items list and notify
 * the adapter, and getItemCount and onBindViewHolder both read it. Each bound row's view carries
 * its entity as a tag, and a tap forwards that tag to the ItemClickListener given at construction.
 */
package notifications.details;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.notification.entity.NotificationItemEntity;
import app.util.SystemUtilsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tool.cleaner.phonebooster.R;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so nothing shows until callers add entries and notify.
     */
    public final ArrayList<NotificationItemEntity> items;
    public final PackageManager packageManager;
    public final ItemClickListener listener;

    public interface ItemClickListener {

        void onNotificationClick(NotificationItemEntity notificationItemEntity);
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public NotificationViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public NotificationAdapter(PackageManager packageManager, ItemClickListener itemClickListener) {
        this.packageManager = packageManager;
        this.listener = itemClickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent ends in a NullPointerException. The row layout is inflated without
        // attaching, which is left to RecyclerView.
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflate");
            return new NotificationViewHolder(view);
        }
        Intrinsics.throwJavaNpe("viewGroup");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
            // The entry at position must be non-null, or the check below throws.
            Object item = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "notificationItemList[position]");
            NotificationItemEntity notificationItemEntity = (NotificationItemEntity) item;
            try {
                // Flag 128 is GET_META_DATA. If the package is gone, the row shows the default
                // icon. Title, text and date are still set below.
                ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(notificationItemEntity.packageName, PackageManager.GET_META_DATA);
                // Only the icon depends on the package lookup. The title comes from the stored
                // name, not from the package label.
                if (applicationInfo != null) {
                    ImageView imageView = (ImageView) notificationViewHolder.view.findViewById(R.id.ivIcon);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "view.ivIcon");
                    Context context = notificationViewHolder.view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                    SystemUtilsKt.loadAppIcon(imageView, context, applicationInfo);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                ((ImageView) notificationViewHolder.view.findViewById(R.id.ivIcon)).setImageDrawable(this.packageManager.getDefaultActivityIcon());
            }
            TextView textView = (TextView) notificationViewHolder.view.findViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvTitle");
            textView.setText(notificationItemEntity.name);
            textView = (TextView) notificationViewHolder.view.findViewById(R.id.tvMessage);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvMessage");
            textView.setText(notificationItemEntity.text);
            textView = (TextView) notificationViewHolder.view.findViewById(R.id.tvDate);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvDate");
            long postTime = notificationItemEntity.postTime;
            // postTime is read as epoch milliseconds and shown in the default locale and time zone
            // with the full month name and no year. For example 5 March at 14:30 becomes "05 March
            // 14:30". A new formatter is built on every bind.
            String format = new SimpleDateFormat("dd MMMM HH:mm", Locale.getDefault()).format(new Date(postTime));
            Intrinsics.checkExpressionValueIsNotNull(format, "SimpleDateFormat(\"dd MMM\u2026ult()).format(Date(this))");
            textView.setText(format);
            View view = notificationViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "notificationItemHolder.itemView");
            // The tag is rewritten on every bind, so a recycled view reports the entity it shows
            // now, not one bound earlier.
            view.setTag(notificationItemEntity);
            // A new listener is attached on each bind. It reads the tag at click time and does
            // nothing when the tag is null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "view");
                    Object tag = view.getTag();
                    if (tag != null) {
                        NotificationAdapter.this.listener.onNotificationClick((NotificationItemEntity) tag);
                    }
                }
            });
            return;
        }
        Intrinsics.throwJavaNpe("viewHolder");
        throw null;
    }
}
