package app.signin;

// Stands in for the Google sign-in result.
public class AuthTask {
}
