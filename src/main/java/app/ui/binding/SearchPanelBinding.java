/*
 * Base binding for a search panel. It exposes the toolbar, the search field with its clear and
 * submit buttons, a result list, a text row and an included error-state binding. It also holds the
 * query string and ChatViewModel that subclasses bind. Callers supply these two values through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatViewModel;

public abstract class SearchPanelBinding extends ViewDataBinding {

    protected String query;
    protected ChatViewModel viewModel;
    public final AppCompatImageButton clearButton;
    public final LinearLayout searchBar2;
    public final RelativeLayout toolbar2;
    /**
     * This is a nested binding, not a view. SearchScreenBinding registers it as a contained
     * binding so that pending checks, rebinds and the lifecycle owner reach it as well.
     */
    public final ErrorStateBinding errorState2;
    public final AppCompatEditText editText;
    public final RecyclerView list;
    public final LinearLayout Linearlayout;
    public final TextView textview;
    public final AppCompatImageButton submitButton;

    protected SearchPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton clearButton
        , LinearLayout searchBar2
        , RelativeLayout toolbar2
        , ErrorStateBinding errorState2
        , AppCompatEditText editText
        , RecyclerView list
        , LinearLayout Linearlayout
        , TextView textview
        , AppCompatImageButton submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchBar2 = searchBar2;
        this.toolbar2 = toolbar2;
        this.errorState2 = errorState2;
        this.editText = editText;
        this.list = list;
        this.Linearlayout = Linearlayout;
        this.textview = textview;
        this.submitButton = submitButton;
    }
    /**
     * In SearchScreenBinding, both setters store the value, set a dirty bit and request a rebind.
     */
    public abstract void setViewModel(ChatViewModel viewModel);

    public abstract void setQuery(String query);
}
