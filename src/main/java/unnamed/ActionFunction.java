/*
 * Packs ten small callbacks into one Function1. The constructor stores a kind selector and a
 * string argument, and invoke switches on kind to apply that string to the object it is handed.
 * Seven kinds edit a SettingsEditor by setting a text key, putting a value or clearing a key.
 * Others resolve a child File, test an ItemStore entry, or fold a UiModifier and collect it with a
 * new kind-7 instance. Any Throwable, checked ones included, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 9 have their own case, and any other value returns
     * the stored string.
     */
    public final int kind;
    public final String argument;
    public ActionFunction(String value, int kind) {
        this.kind = kind;
        argument = value;
    }
    @Override
    public final Object invoke(Object argument) {
    try {
    switch (this.kind) {
    case 0:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingsSlot[] slots = SettingsUtils.SLOTS;
        SettingsKey key = SettingsKeys.PRIMARY_TEXT;
        SettingsSlot slot = SettingsUtils.SLOTS[2];
        editor.set(key, this.argument);
        return Unit.INSTANCE;
    }
    case 1:
    {
        File file = (File) argument;
        // getCanonicalFile resolves "." and ".." segments, so "a/../b" under directory /d becomes
        // /d/b; its IOException is rethrown unchecked.
        File embedded = new File(file, this.argument).getCanonicalFile();
        return new Pair(file, embedded);
    }
    case 2:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingValue value = new SettingValue(this.argument);
        SettingsUtils.put(editor, value);
        return Unit.INSTANCE;
    }
    case 3:
    {
        ItemStore store = (ItemStore) argument;
        ItemMap map = store.items;
        ItemEntry entry = (ItemEntry) map.entries.get(this.argument);
        // True when the key has no entry or its entry is not blocked; only a present, blocked
        // entry gives false.
        return !(entry != null && entry.blocked);
    }
    case 4:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingsUtils.clearKey(editor, this.argument);
        // Kinds 4 and 5 run the same steps: the key named by argument is removed before the
        // version is written.
        SettingsUtils.setVersion(editor, 5);
        return Unit.INSTANCE;
    }
    case 5:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingsUtils.clearKey(editor, this.argument);
        SettingsUtils.setVersion(editor, 5);
        return Unit.INSTANCE;
    }
    case 6:
    {
        UiModifier chain = (UiModifier) argument;
        // The kind-7 instance passed to collect clears the same key and sets DEFAULT_VALUE each
        // time it is invoked.
        return FlowHelper.collect(ModifierHelper.fold(chain, Unit.INSTANCE, ModifierScope.DEFAULT), new ActionFunction(this.argument, 7));
    }
    case 7:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingsUtils.clearKey(editor, this.argument);
        SettingsKey key = SettingsKeys.DEFAULT_VALUE;
        SettingsSlot slot = SettingsUtils.SLOTS[3];
        editor.set(key, new DefaultValue());
        return Unit.INSTANCE;
    }
    case 8:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingsUtils.clearKey(editor, this.argument);
        return Unit.INSTANCE;
    }
    case 9:
    {
        SettingsEditor editor = (SettingsEditor) argument;
        SettingsSlot[] slots = SettingsUtils.SLOTS;
        editor.set(SettingsKeys.SECONDARY_TEXT, this.argument);
        return Unit.INSTANCE;
    }
    default:
    {
        // Unknown kinds ignore the input and return the stored string.
        return this.argument;
    }
    }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
}

    // Rethrows checked exceptions such as IOException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
