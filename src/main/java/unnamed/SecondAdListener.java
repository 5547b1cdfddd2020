/*
 * Has exactly the behaviour of FirstAdListener for a TextDetailActivity, because it adds nothing.
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

public class SecondAdListener extends FirstAdListener {

    public SecondAdListener(TextDetailActivity activity) {
        super(activity);
    }
}
