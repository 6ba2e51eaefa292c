/*
 * Binds a chat message about a habit to a row view. It finds the views by id when built, stores
 * the message in setMessage and applies it on the next rebind. The dirty flag drives the
 * data-binding cycle: setMessage and invalidateAll set it and request a rebind, and
 * executeBindings clears it before copying the name, notes, icon and timestamp onto the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageBindings;
import app.habits.HabitViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.R;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.HabitMessage;

/**
 * Binding for a habit message row of the chat (res/layout/item_view_message_habit): the habit's
 * icon, name and notes in a card, the date under it and the reactions. No binding class in the
 * tree binds a habit message, so this one is written from the view holders that use it; it finds
 * its views by id and binds the message itself.
 */
public class HabitMessageBinding extends ViewDataBinding {

    /**
     * The views come from findViewById and are null when the layout lacks an id. executeBindings
     * uses nameText, notesText, icon and dateText, so those ids must exist in the inflated layout.
     */
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView notesText;
    public final TextView dateText;
    public final ReactionsView emojiList;

    protected HabitMessage message;
    /**
     * The flag starts true, so a new binding reports pending work until the first executeBindings.
     */
    private boolean dirty = true;

    protected HabitMessageBinding(Object bindingComponent, View root) {
        // Zero local fields means the message is not observed: changes made inside it after
        // setMessage show only after another setMessage or invalidateAll.
        super(bindingComponent, root, 0);
        this.card = root.findViewById(R.id.habit_card);
        this.icon = root.findViewById(R.id.habit_icon);
        this.nameText = root.findViewById(R.id.habit_name);
        this.notesText = root.findViewById(R.id.habit_notes);
        this.dateText = root.findViewById(R.id.habit_date);
        this.emojiList = root.findViewById(R.id.habit_reactions);
    }

    /**
     * attachToRoot is always false from the view holders; RecyclerView attaches the row itself.
     */
    public static HabitMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null binding component is passed, so the base class gets no custom component.
        return new HabitMessageBinding(null, inflater.inflate(R.layout.item_view_message_habit, root, attachToRoot));
    }

    public void setMessage(HabitMessage message) {
        this.message = message;
        synchronized (this) {
            dirty = true;
        }
        // requestRebind schedules executeBindings instead of applying the message at once. A
        // caller that needs the row drawn immediately can call executePendingBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        HabitMessage message;
        synchronized (this) {
            // The message is copied under the lock. A setMessage arriving mid-bind then only marks
            // the binding dirty again instead of changing the value in use.
            message = this.message;
            dirty = false;
        }
        // A null message leaves the views untouched, including any text left from an earlier bind
        // of the same row.
        if (message == null) {
            return;
        }
        nameText.setText(message.getName());
        String notes = message.getClientNotes();
        notesText.setText(notes);
        // Null and empty notes both set GONE, so the notes view takes no space; for example, notes
        // "" leaves the card with the icon and name only.
        notesText.setVisibility(notes == null || notes.isEmpty() ? View.GONE : View.VISIBLE);
        HabitViewBindings.bindHabitIcon(icon, message.getHabitType(), null);
        MessageBindings.bindTimestamp(dateText, message.getDateSent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the message is set only through setMessage, never through a generic
        // variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
