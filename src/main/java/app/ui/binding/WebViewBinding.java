/*
 * Abstract binding over a layout with an included error-state header and a WebView. It holds a url
 * variable that a subclass binds through setUrl.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

  /**
   * This is the binding of the included layout, not a view, so the header's own views are reached
   * through its fields.
   */
  public final ErrorStateBinding header;
  public final WebView webView;
  protected String url;

  protected WebViewBinding(Object component, View root
      , int localFieldCount
      , ErrorStateBinding header
      , WebView webView
      ) {
    super(component, root, localFieldCount);
    this.header = header;
    this.webView = webView;
  }

  public static WebViewBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static WebViewBinding bind(View root, Object component) {
    return (WebViewBinding) ViewDataBinding.bind(component, root, 2131558840);
  }

  public abstract void setUrl(String url);
}
