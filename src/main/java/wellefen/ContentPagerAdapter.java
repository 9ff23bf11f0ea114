/*
 * Supplies three fixed pages to a ViewPager2: page 0 is a ReportBugFragment given the shared
 * Handler, page 1 an AskedQuestionFragment, and any other position a ContactUsFragment.
 */
package wellefen;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.account.AskedQuestionFragment;
import app.account.ContactUsFragment;
import app.account.ReportBugFragment;

public class ContentPagerAdapter extends FragmentStateAdapter {
    /**
     * Passed only to the bug-report page.
     */
    public Handler handler;

    public ContentPagerAdapter(FragmentActivity fragmentActivity,Handler handler) {
        super(fragmentActivity);
        this.handler=handler;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ReportBugFragment(handler);
            case 1:
                return new AskedQuestionFragment();
            default:
                return new ContactUsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match createFragment's cases; position 2 reaches its default branch.
        return 3;
    }
}
