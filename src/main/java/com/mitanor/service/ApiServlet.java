/*
 * Dispatches every GET and POST under /api/ to a handler method found by reflection. handle splits
 * the path info into a class name and a method name, and findMethod looks up a public method of
 * that name on the handler class. The handler object comes from its static getInstance. The method
 * is called with either the UTF-8 request body or the parameter map, and the String it returns is
 * written as JSON. A path that does not resolve answers 404 before any handler code runs.
 */
package com.mitanor.service;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * /api/{Name}/{method} calls com.mitanor.process.{Name}Handler.getInstance().{method}(...) with the
 * request's parameter map, or with its body for the methods that take a String, and answers the
 * JSON they return.
 */
@WebServlet("/api/*")
public class ApiServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        handle(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        handle(request, response);
    }

    private void handle(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The encoding must be set before the parameters or the body are read; otherwise form
        // values would be decoded with the container's default charset.
        request.setCharacterEncoding("UTF-8");
        String path = request.getPathInfo();
        // For "/Currency/getCurrencyById", split gives ["", "Currency", "getCurrencyById"], so a
        // good path yields exactly 3 parts. "/Currency" yields 2 and a null path yields 0, so both
        // reach the 404.
        String[] parts = path == null ? new String[0] : path.split("/");
        Method method = parts.length == 3 ? findMethod(parts[1], parts[2]) : null;
        if (method == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        try {
            // getInstance is looked up on the class that declares the method and is invoked with a
            // null receiver, so it has to be a static method that takes no arguments.
            Object handler = method.getDeclaringClass().getMethod("getInstance").invoke(null);
            // findMethod has already limited the parameter to String or Map. A String method gets
            // the whole body decoded as UTF-8; any other method gets the parameter map.
            Object arg = method.getParameterTypes()[0] == String.class
                    ? new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                    : request.getParameterMap();
            String content = (String) method.invoke(handler, arg);
            response.setContentType("application/json;charset=UTF-8");
            response.getWriter().write(content);
        } catch (InvocationTargetException ex) {
            // The handler's own exception is taken out of the reflection wrapper, so the
            // ServletException carries the real cause.
            throw new ServletException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new ServletException(ex);
        }
    }

    /**
     * The first public method, inherited ones included, that takes one Map or String and returns
     * String wins. If both overloads exist, the order of getMethods decides, and that order is not
     * specified. An unknown class answers null, the same as no match.
     */
    private static Method findMethod(String name, String methodName) {
        try {
            Class<?> handlerClass = Class.forName("com.mitanor.process." + name + "Handler");
            for (Method method : handlerClass.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == 1
                        && method.getReturnType() == String.class
                        && (method.getParameterTypes()[0] == Map.class || method.getParameterTypes()[0] == String.class)) {
                    return method;
                }
            }
        } catch (ClassNotFoundException ex) {
            return null;
        }
        return null;
    }
}
