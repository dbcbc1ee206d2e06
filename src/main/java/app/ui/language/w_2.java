package app.ui.language;

// One of the parts that the language component (l0_2) is built from; its provider makes it.
public final class w_2 {
}
