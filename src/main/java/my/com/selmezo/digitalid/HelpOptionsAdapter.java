package my.com.selmezo.digitalid;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of the help sheet, one text each, in the order the presenter gives them.
 */
public class HelpOptionsAdapter extends ArrayAdapter<String> {

    public HelpOptionsAdapter(Context context, List<String> options) {
        super(context, android.R.layout.simple_list_item_1, options);
    }
}
