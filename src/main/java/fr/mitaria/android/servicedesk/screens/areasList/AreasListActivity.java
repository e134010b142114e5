/*
 * Hosts AreasListFragment under the areas-list title. makeIntent carries only an is_exam int
 * extra.
 */
package fr.mitaria.android.servicedesk.screens.areasList;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.screens.start.StartActivity;
import fr.mitaria.android.servicedesk.widget.BaseActivity;

public class AreasListActivity extends BaseActivity {



    @NonNull
    public static Intent makeIntent(@NonNull Context context, int isExam){
        Intent intent = new Intent(context, AreasListActivity.class);
        intent.putExtra("is_exam", isExam);
        return intent;
    }

    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.title_fragment_areas_list);
    }

    /**
     * The toolbar back button starts StartActivity with a new intent instead of popping this
     * screen. The system back key is ignored below.
     */
    @Override
    protected void onToolbarBackButtonClick() {
        startActivity(StartActivity.makeIntent(AreasListActivity.this));
    }

    @Override
    public void onBackPressed() {
        //DO NOTHING
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        return AreasListFragment.newInstance();

    }


}
