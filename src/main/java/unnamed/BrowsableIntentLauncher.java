package unnamed;

public final class BrowsableIntentLauncher implements ExternalUrlResolver.ExternalAction {

    public final ExternalUrlResolver host;
    public final ValueBox data;
    public final String url;

    public BrowsableIntentLauncher(ExternalUrlResolver host, ValueBox data, String url) {
        this.host = host;
        this.data = data;
        this.url = url;
    }

    @Override
    public void run() {
        ExternalUrlResolver host = this.host;
        // data must hold a String. It is read when run, not when constructed, so later changes to
        // the box take effect.
        String data = (String) this.data.value;
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
        ObjectUtils.startIntentActivity(host.context, data, url, 268435456, new String[]{"android.intent.category.BROWSABLE"});
    }
}
