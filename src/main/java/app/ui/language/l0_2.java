package app.ui.language;

// The language component, built by LanguageBinding.zza() from its parts; the middle two are lazy providers.
public final class l0_2 {
    public final w_2 first;
    public final Object second;
    public final Object third;
    public final t0_2 fourth;
    public final r1_2 fifth;

    public l0_2(w_2 first, Object second, Object third, t0_2 fourth, r1_2 fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
