package flc.ast;

import stark.common.basic.base.BaseNoModelActivity;

/** The app's base activity over the stark base activity. */
public abstract class BaseAc<DB> extends BaseNoModelActivity<DB> {
}
