/*
 * Lists permissions in a RecyclerView, showing each one's label, description and an icon taken
 * from its permission group. On bind, the group's icon is resolved from the resources of the
 * system "android" package, tinted with the accent color and loaded into the row through Coil's
 * image loader. tintColor is set in onCreateViewHolder, which runs before any bind that reads it.
 * A permission without a group, or a failed lookup, is only logged, and that row then keeps
 * whatever image its recycled view already shows.
 */
package app.defense.details;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import java.util.List;

import timber.log.Timber;
import tool.cleaner.phonebooster.R;

public final class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<PermissionInfo> permissions;
    public int tintColor;

    public PermissionAdapter(List<? extends PermissionInfo> permissions) {
        // Stores the caller's list as given, and the cast only widens the wildcard type so rows
        // can be read as PermissionInfo.
        this.permissions = (List<PermissionInfo>) permissions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Refreshed from the parent's context each time a holder is created, and read by every
        // later bind.
        this.tintColor = ContextCompat.getColor(context, R.color.defaultAccent);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_permission, viewGroup, false);
        return new PermissionHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.permissions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PermissionHolder permissionHolder = (PermissionHolder) viewHolder;
        PermissionInfo permissionInfo = this.permissions.get(position);
        Context context = permissionHolder.itemView.getContext();
        PackageManager packageManager = context.getPackageManager();
        // Stays null when the permission has no group or a lookup fails, and that skips the icon
        // step below.
        Drawable drawable = null;
        try {
            // The icon comes from the permission group, resolved against the system package
            String group = permissionInfo.group;
            if (group != null) {
                // Throws NameNotFoundException for an unknown group, which is caught and logged
                // below.
                PermissionGroupInfo permissionGroupInfo = packageManager.getPermissionGroupInfo(group, 0);
                // The group's icon id is looked up in the system package's resources, and an id
                // missing there throws Resources.NotFoundException.
                drawable = ResourcesCompat.getDrawable(packageManager.getResourcesForApplication("android"), permissionGroupInfo.icon, null);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getLocalizedMessage());
        } catch (Resources.NotFoundException e2) {
            Timber.e(e2.getLocalizedMessage());
        }
        if (drawable != null) {
            // Wrapped so that DrawableCompat.setTint applies on every supported API level.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, this.tintColor);
            ImageView imageView = (ImageView) permissionHolder.itemView.findViewById(R.id.ivIcon);
            Context context2 = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context2);
            Context context3 = imageView.getContext();
            // Hardware bitmaps exist only from API 26 (O), so older devices fall back to
            // ARGB_8888.
            Bitmap.Config config = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            ImageViewTarget target = new ImageViewTarget(imageView);
            // The request runs asynchronously, and the target puts the result into the ImageView
            // when loading finishes.
            imageLoader.enqueue(new ImageRequest.Builder(context3).data(drawable).bitmapConfig(config).target(target).build());
        }
        TextView textView = (TextView) permissionHolder.itemView.findViewById(R.id.tvTitle);
        textView.setText(permissionInfo.loadLabel(packageManager));
        ((TextView) permissionHolder.itemView.findViewById(R.id.tvDesc)).setText(permissionInfo.loadDescription(packageManager));
    }

    public final class PermissionHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public PermissionHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }
}
