package diet.dietai.app;

public final class IndexedProvider {
    public final int index;
    public final ServiceProvider provider;

    /**
     * The arguments come in the order provider, index, which is the reverse of the field order.
     */
    public IndexedProvider(ServiceProvider serviceProvider, int i) {
        this.index = i;
        this.provider = serviceProvider;
    }
}
