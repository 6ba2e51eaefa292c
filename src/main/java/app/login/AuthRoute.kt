/*
 * Names five login-flow destinations as singleton objects, each holding its fixed route string.
 */
package app.login

sealed class AuthRoute(val route: String) {
    object LoginPhone : AuthRoute("login_phone")
    object LoginEmail : AuthRoute("login_email")
    object LoginPin : AuthRoute("login_pin")
    object CheckEmail : AuthRoute("check_email")
    object Intro : AuthRoute("intro")
}
