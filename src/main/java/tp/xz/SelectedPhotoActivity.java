/*
 * Loads the media store on a background thread into an all-pictures folder plus one folder per
 * directory, and shows one folder in a grid. The chosen paths are kept in selected, in the order
 * chosen. The grid boxes and the preview dialog's box both go through toggle and updateCount, so
 * counts and enabled states stay in step on both screens. Confirming from either screen sends
 * selected back through done.
 */
package tp.xz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tp.xz.bean.ImgOptions;

/**
 * The photo picker: lists the pictures of the media store by folder, lets the user choose up to
 * {@link ImgOptions#maxCount} of them and preview them, and returns their absolute paths as the string
 * list "extra_data" with RESULT_OK. Closed without a choice, it returns no data.
 */
public class SelectedPhotoActivity extends Activity implements View.OnClickListener {

    /**
     * Key of the result, an ArrayList<String> of absolute file paths.
     */
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Key of the ImgOptions that makeIntent puts in.
     */
    private static final String EXTRA_OPTIONS = "extra_options";

    public static Intent makeIntent(Context context, ImgOptions options) {
        return new Intent(context, SelectedPhotoActivity.class).putExtra(EXTRA_OPTIONS, options);
    }

    /** The pictures of one directory (or of all), newest first. */
    private static class Folder {
        /**
         * Shown on the category button and in the folder list.
         */
        final String name;
        final List<String> paths = new ArrayList<>();

        Folder(String name) {
            this.name = name;
        }
    }

    /**
     * At least 1; a value of 1 means single choice.
     */
    private int maxCount;
    /**
     * Index 0 is the all-pictures folder, filled once load finishes.
     */
    private final List<Folder> folders = new ArrayList<>();
    /**
     * The folder shown in the grid; it is null until the first load.
     */
    private Folder folder;
    /**
     * Chosen paths in the order they were chosen; this is the list returned.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private final ImageAdapter images = new ImageAdapter();
    private final FolderAdapter folderAdapter = new FolderAdapter();
    private GridView grid;
    /**
     * previewConfirmView is non-null only while a preview dialog is open.
     */
    private TextView confirmView, previewView, categoryView, previewConfirmView;
    private View maskView, footerView;
    /**
     * Built on first use and kept.
     */
    private PopupWindow folderPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_selected_photo);
        ImgOptions options = (ImgOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        // Missing options, or a count below 1, give single choice; for example, 0 becomes 1.
        maxCount = options == null ? 1 : Math.max(1, options.maxCount);
        ((TextView) findViewById(R.id.ab_title_tv)).setText(R.string.selected_pic);
        confirmView = (TextView) findViewById(R.id.ab_confirm_tv);
        previewView = (TextView) findViewById(R.id.preview);
        categoryView = (TextView) findViewById(R.id.category_btn);
        maskView = findViewById(R.id.catalog_mask_view);
        footerView = findViewById(R.id.footer);
        findViewById(R.id.ab_back_btn).setOnClickListener(this);
        confirmView.setOnClickListener(this);
        previewView.setOnClickListener(this);
        categoryView.setOnClickListener(this);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(images);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Previews the whole current folder, starting at the tapped picture.
                preview(folder.paths, position);
            }
        });
        // Runs before any picture loads, so confirm and preview start disabled.
        updateCount();
        // Android 13 and later read images under their own permission.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Below API 23 permissions are granted at install, so load runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 1);
        } else {
            load();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            // When the request is denied or dismissed, the picker closes with no result data.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ab_back_btn) {
            finish();
        } else if (id == R.id.ab_confirm_tv) {
            done();
        } else if (id == R.id.preview) {
            // Passes a copy, so unchoosing in the preview does not shrink the list its pager
            // shows.
            preview(new ArrayList<>(selected), 0);
        } else if (id == R.id.category_btn) {
            showFolders();
        } else if (id == R.id.select_checkbox) {
            // The grid box carries its picture's path as a tag, set in getView.
            toggle((String) v.getTag());
        }
    }

    /** Reads the media store off the main thread, then shows all pictures. */
    private void load() {
        new Thread() {
            @Override
            public void run() {
                final List<Folder> found = query();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if the activity closed while the query ran.
                        if (isFinishing()) return;
                        folders.addAll(found);
                        // found always has the all-pictures folder first, even when there are no
                        // pictures.
                        show(found.get(0));
                    }
                });
            }
        }.start();
    }

    /** All pictures first, then one folder for each directory, in the order the directories come. */
    private List<Folder> query() {
        Folder all = new Folder(getString(R.string.folder_all));
        Map<String, Folder> byDirectory = new LinkedHashMap<>();
        // Reads only the DATA column, newest added first, so every folder also lists its pictures
        // newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file no longer exists, are skipped.
                    if (path == null || !new File(path).isFile()) continue;
                    File directory = new File(path).getParentFile();
                    // Keyed by full directory path, so two directories with the same name stay
                    // apart, though they show the same name.
                    Folder f = byDirectory.get(directory.getPath());
                    if (f == null) {
                        f = new Folder(directory.getName());
                        byDirectory.put(directory.getPath(), f);
                    }
                    f.paths.add(path);
                    all.paths.add(path);
                }
            } finally {
                // Closes the cursor even if reading throws.
                cursor.close();
            }
        }
        List<Folder> list = new ArrayList<>();
        list.add(all);
        list.addAll(byDirectory.values());
        return list;
    }

    private void show(Folder f) {
        folder = f;
        categoryView.setText(f.name);
        images.notifyDataSetChanged();
        // Scrolls the grid back to the top for the new folder.
        grid.setSelection(0);
    }

    /** Chooses or unchooses a picture; in single choice a new one replaces the old. */
    private void toggle(String path) {
        // remove returns true when the path was already chosen, which unchooses it.
        if (!selected.remove(path)) {
            if (maxCount == 1) {
                selected.clear();
            } else if (selected.size() >= maxCount) {
                Toast.makeText(this, getString(R.string.msg_amount_limit, maxCount), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        updateCount();
        images.notifyDataSetChanged();
    }

    private void updateCount() {
        int n = selected.size();
        // confirm_format gets the count and the limit as its arguments.
        String confirm = n == 0 ? getString(R.string.confirm) : getString(R.string.confirm_format, n, maxCount);
        for (TextView v : new TextView[]{confirmView, previewConfirmView}) {
            // previewConfirmView is null when no preview is open.
            if (v == null) continue;
            v.setText(confirm);
            v.setEnabled(n > 0);
        }
        previewView.setText(n == 0 ? getString(R.string.preview) : getString(R.string.preview_format, n));
        previewView.setEnabled(n > 0);
    }

    private void done() {
        // Reached only from the confirm buttons, which updateCount disables at zero, so at least
        // one path is returned.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_DATA, selected));
        finish();
    }

    /** The folder list slides up above the footer while a mask dims the grid. */
    private void showFolders() {
        // Built once, with its height fixed at two thirds of the grid height at that moment.
        if (folderPopup == null) {
            ListView list = new ListView(this);
            list.setAdapter(folderAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    show(folders.get(position));
                    // Dismissing runs the listener below, which fades the mask out.
                    folderPopup.dismiss();
                }
            });
            folderPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, grid.getHeight() * 2 / 3, true);
            folderPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            folderPopup.setAnimationStyle(R.style.PopupAnimation);
            folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    maskView.startAnimation(AnimationUtils.loadAnimation(SelectedPhotoActivity.this, R.anim.alpha_to_zero));
                    maskView.setVisibility(View.GONE);
                }
            });
        }
        // Refreshes the names, the counts and the indicator of the current folder.
        folderAdapter.notifyDataSetChanged();
        maskView.setVisibility(View.VISIBLE);
        maskView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_to_one));
        // Anchored at the bottom and lifted by the footer's height, so the list sits just above
        // the footer.
        folderPopup.showAtLocation(footerView, Gravity.BOTTOM | Gravity.LEFT, 0, footerView.getHeight());
    }

    /** Shows the pictures full size from position on, each with a box that chooses it. */
    private void preview(final List<String> paths, int position) {
        // An empty folder or an empty choice opens nothing.
        if (paths.isEmpty()) return;
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.activity_preview);
        final TextView title = (TextView) dialog.findViewById(R.id.ab_title_tv);
        final CheckBox check = (CheckBox) dialog.findViewById(R.id.ap_selected_cb);
        final ViewPager pager = (ViewPager) dialog.findViewById(R.id.ap_photo_vp);
        // Lets updateCount keep this dialog's confirm button in step while the dialog is open.
        previewConfirmView = (TextView) dialog.findViewById(R.id.ab_confirm_tv);
        dialog.findViewById(R.id.ab_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        previewConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                done();
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = paths.get(pager.getCurrentItem());
                toggle(path);
                // The box is set from selected, not from the click, since toggle may refuse at the
                // limit.
                check.setChecked(selected.contains(path));
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Cleared so that later updateCount calls skip the closed dialog's view.
                previewConfirmView = null;
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated when the pager asks for it and removed in destroyItem.
                View page = getLayoutInflater().inflate(R.layout.pagelist_item_preview_photo, container, false);
                Glide.with(SelectedPhotoActivity.this).load(new File(paths.get(position))).error(R.drawable.default_error)
                        .into((ImageView) page.findViewById(R.id.ltp_photo_iv));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener pages = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(getString(R.string.page_number_format, position + 1, paths.size()));
                check.setChecked(selected.contains(paths.get(position)));
            }
        };
        pager.addOnPageChangeListener(pages);
        pager.setCurrentItem(position);
        // Called directly so the title and box are set even when setCurrentItem reports no change,
        // as for position 0.
        pages.onPageSelected(position);
        // Gives the dialog's confirm button its text and enabled state before the dialog shows.
        updateCount();
        dialog.show();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // There is no folder before the first load, so the grid stays empty.
            return folder == null ? 0 : folder.paths.size();
        }

        @Override
        public Object getItem(int position) {
            return folder.paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.list_item_image, parent, false);
                // The click goes to the activity's onClick, and the tag set below tells it which
                // picture was tapped.
                view.findViewById(R.id.select_checkbox).setOnClickListener(SelectedPhotoActivity.this);
            }
            String path = folder.paths.get(position);
            boolean chosen = selected.contains(path);
            ImageView check = (ImageView) view.findViewById(R.id.select_checkbox);
            check.setTag(path);
            check.setImageResource(chosen ? R.drawable.default_check_s : R.drawable.default_check);
            // The mask dims a chosen picture.
            view.findViewById(R.id.mask).setVisibility(chosen ? View.VISIBLE : View.GONE);
            Glide.with(SelectedPhotoActivity.this).load(new File(path)).error(R.drawable.default_error)
                    .into((ImageView) view.findViewById(R.id.image));
            return view;
        }
    }

    private class FolderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.list_item_folder, parent, false);
            }
            Folder f = folders.get(position);
            ((TextView) view.findViewById(R.id.name)).setText(f.name);
            ((TextView) view.findViewById(R.id.size)).setText(String.valueOf(f.paths.size()));
            view.findViewById(R.id.indicator).setSelected(f == folder);
            // An empty folder passes null instead of reading a path that does not exist.
            Glide.with(SelectedPhotoActivity.this).load(f.paths.isEmpty() ? null : new File(f.paths.get(0)))
                    .error(R.drawable.default_error).into((ImageView) view.findViewById(R.id.cover));
            return view;
        }
    }
}
