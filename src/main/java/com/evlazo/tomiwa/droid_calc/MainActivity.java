/*
 * Runs a one-screen calculator whose state lives in String fields: quantity is the entry being
 * edited and shown, memory is the running left-hand value, and operation is the pending operator
 * code. The digit editors (divByTen, plusOne, minusOne, multiplyByTen) rewrite quantity as text
 * and redisplay it. The operator methods fold quantity into memory using the pending code, store
 * their own code and reset quantity to "0". equals applies the pending code, formats the result
 * into quantity and sets code 5, and cancel returns everything to "0". Every action method ignores
 * its View argument and returns the state it left.
 */
package com.evlazo.tomiwa.droid_calc;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Scratch value for the single-digit arithmetic in plusOne and minusOne; it holds no state
     * between calls.
     */
    int digit;
    /**
     * Text of the current entry; after any action it equals what display last showed.
     */
    String quantity = "0";
    /**
     * Null until the first operator, equals or cancel call; it is only parsed when operation is
     * not "0", and by then one of those calls has set it.
     */
    String memory;
    /**
     * Snapshot of quantity taken when an operator or equals is pressed.
     */
    String operand;
    // Pending operation: 0 none, 1 add, 2 subtract, 3 divide, 4 multiply, 5 after equals
    String operation = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Installed as the action bar so the items inflated in onCreateOptionsMenu appear on it.
        Toolbar myToolbar = findViewById(R.id.my_toolbar);

        setSupportActionBar(myToolbar);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The upgrade item opens an app store details page through ACTION_VIEW; any other item
        // falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.upgrade:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.example.droid_calcxlite"));
                startActivity(intent);
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void display(String text) {
        // The view is looked up again on every call rather than cached.
        TextView textView = findViewById(R.id.textView);
        textView.setText(text);
    }

    /**
     * Removes the last character of the entry as text and shows the result.
     */
    public String divByTen(View view) {

        // A single character, such as "7", leaves nothing, so the entry becomes "0".
        if (quantity.length() == 1) {
            quantity = "0";

        } else if (quantity.length() == 2) {
            // Two digits are divided numerically: "47" gives 47 - 7 = 40, then 40 / 10 = 4. A sign
            // plus a digit ("-3") or a digit plus a point ("5.") collapses to "0".
            if (!(quantity.startsWith("-") || quantity.endsWith("."))) {
                Integer number = Integer.valueOf(quantity);
                number = number - number % 10;
                number = number / 10;
                quantity = String.valueOf(number);
            } else {
                quantity = "0";
            }
        } else if (quantity.length() > 2) {
            String withoutLast = quantity.substring(0, quantity.length() - 1);

            // The point is removed along with the last digit, so "12.5" becomes "12", not "12.".
            if (withoutLast.endsWith(".")) {
                quantity = withoutLast.substring(0, withoutLast.length() - 1);

            } else if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")) {
                // Special results such as "NaN", "Infinity" or E notation cannot be trimmed as
                // digits, so they reset to "0".
                quantity = "0";
            } else {
                quantity = withoutLast;
            }
        }

        display(quantity);
        return quantity;
    }

    /**
     * Raises only the last digit, wrapping 9 to 0 with no carry: "19" becomes "10" and "1.5"
     * becomes "1.6".
     */
    public String plusOne(View view) {
        if (quantity.length() == 1) {
            if (quantity.equals("9")) {
                quantity = "0";
            } else {
                digit = Integer.valueOf(quantity);
                digit = digit + 1;
                quantity = String.valueOf(digit);
            }

        } else if (quantity.length() > 1) {
            String lastVal;
            // Special results reset to "0" before any digit parsing, because their last character
            // is not a digit.
            if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")) {
                quantity = "0";
            } else if (quantity.endsWith(".")) {
                // A trailing point gains a first decimal digit, so "5." becomes "5.0".
                quantity = quantity + "0";

            } else if (quantity.endsWith("9")) {
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + "0";

            } else {
                lastVal = quantity.substring(quantity.length() - 1);
                digit = Integer.valueOf(lastVal);

                digit = digit + 1;
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + String.valueOf(digit);
            }

        }
        display(quantity);
        return quantity;

    }

    /**
     * Mirror of plusOne: lowers the last digit and wraps 0 to 9 with no borrow, so "20" becomes
     * "29" and "0" becomes "9".
     */
    public String minusOne(View view) {
        if (quantity.length() == 1) {
            if (quantity.equals("0")) {
                quantity = "9";
            } else {
                digit = Integer.valueOf(quantity);
                digit = digit - 1;
                quantity = String.valueOf(digit);
            }

        } else if (quantity.length() > 1) {
            String lastVal;
            if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")) {
                quantity = "0";
            } else if (quantity.endsWith(".")) {
                quantity = quantity + "0";

            } else if (quantity.endsWith("0")) {
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + "9";

            } else {
                lastVal = quantity.substring(quantity.length() - 1);

                digit = Integer.valueOf(lastVal);
                digit = digit - 1;
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + String.valueOf(digit);

            }
        }

        display(quantity);
        return quantity;
    }

    public String multiplyByTen(View view) {
        // A lone "0" is left as it is; otherwise a "0" character is appended.
        if (quantity.length() == 1 && !quantity.equals("0")) {
            quantity = quantity + "0";
        } else if (quantity.length() > 1 && quantity.length() < 12) {
            if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")){
                quantity="0";
            } else {
                quantity = quantity + "0";
            }
        }
        display(quantity);
        return quantity;
    }

    /**
     * Operators evaluate strictly left to right with no precedence: the pending operation folds
     * the entry into memory before the new one is stored, so 2 + 3 * 4 yields 20.
     */
    public String[] division(View view) {
        // The entry is captured before the branches reset quantity to "0".
        operand = quantity;

        // operation is compared with == here and in every operator method, which only matches
        // because it is only ever assigned string literals, and equal literals share one instance;
        // assigning a built or parsed string would make every branch miss.
        if (operation == "0") {
            memory = operand;
            quantity = "0";
            operation = "3";
        } else if (operation == "1") {
            // Double division by zero gives Infinity or NaN instead of throwing, and that text is
            // stored in memory.
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(operand));
            quantity = "0";
            operation = "3";
        } else if (operation == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(operand));
            quantity = "0";
            operation = "3";
        } else if (operation == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(operand));
            quantity = "0";
            operation = "3";
        } else if (operation == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(operand));
            quantity = "0";
            operation = "3";
        } else if (operation == "5") {
            // After equals, the shown result becomes the new left-hand value.
            memory = operand;
            quantity = "0";
            operation = "3";
        }

        display(quantity);
        return new String[]{quantity, memory, operation};
    }

    public String[] addition(View view) {

        operand = quantity;

        if (operation == "0") {
            memory = operand;
            quantity = "0";
            operation = "1";
        } else if (operation == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(operand));
            quantity = "0";
            operation = "1";
        } else if (operation == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(operand));
            quantity = "0";
            operation = "1";
        } else if (operation == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(operand));
            quantity = "0";
            operation = "1";
        } else if (operation == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(operand));
            quantity = "0";
            operation = "1";
        } else if (operation == "5") {
            memory = operand;
            quantity = "0";
            operation = "1";
        }

        display(quantity);
        return new String[]{quantity, memory, operation};
    }

    public String[] subtraction(View view) {
        operand = quantity;

        if (operation == "0") {
            memory = operand;
            quantity = "0";
            operation = "2";
        } else if (operation == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(operand));
            quantity = "0";
            operation = "2";
        } else if (operation == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(operand));
            quantity = "0";
            operation = "2";
        } else if (operation == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(operand));
            quantity = "0";
            operation = "2";
        } else if (operation == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(operand));
            quantity = "0";
            operation = "2";
        } else if (operation == "5") {
            memory = operand;
            quantity = "0";
            operation = "2";
        }

        display(quantity);
        return new String[]{quantity, memory, operation};
    }

    public String[] multiplication(View view) {
        operand = quantity;

        if (operation == "0") {
            memory = operand;
            quantity = "0";
            operation = "4";
        } else if (operation == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(operand));
            quantity = "0";
            operation = "4";
        } else if (operation == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(operand));
            quantity = "0";
            operation = "4";
        } else if (operation == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(operand));
            quantity = "0";
            operation = "4";
        } else if (operation == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(operand));
            quantity = "0";
            operation = "4";
        } else if (operation == "5") {
            memory = operand;
            quantity = "0";
            operation = "4";
        }

        display(quantity);
        return new String[]{quantity, memory, operation};
    }

    /**
     * Resets all state; unlike the operator methods, this one also returns operand in its array.
     */
    public String[] cancel(View view) {

        // memory becomes "0" rather than null, and operation "0" makes the next operator overwrite
        // it anyway.
        memory = "0";
        operand = "0";
        quantity = "0";
        operation = "0";

        display(quantity);
        return new String[]{quantity, memory, operand, operation};
    }

    /**
     * Applies the pending operation to memory and the current entry, shows the result and sets
     * operation to 5 so the next digit edit or operator starts from the shown value.
     */
    public String[] equals(View view) {

        operand = quantity;

        // With no pending operator, the entry is simply echoed as the result.
        if (operation == "0") {
            memory = operand;
            quantity = memory;
            operation = "5";
        } else if (operation == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(operand));
            quantity = memory;
            operation = "5";
        } else if (operation == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(operand));
            quantity = memory;
            operation = "5";
        } else if (operation == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(operand));
            quantity = memory;
            operation = "5";
        } else if (operation == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(operand));
            quantity = memory;
            operation = "5";
        } else {
            memory = operand;
            quantity = memory;
            operation = "5";
        }


        // Locale.US keeps "." as the decimal separator, which the trimming below and later
        // Double.valueOf calls depend on. Only quantity is rounded; memory keeps the full double
        // text.
        quantity = String.format(Locale.US, "%.3f", Double.valueOf(quantity));
        if (quantity.contains(".")) {

            // Format always leaves exactly three decimals, so three checks strip all trailing
            // zeros: 7 / 2 gives "3.500", then "3.5", while 6 / 3 gives "2.000", then "2.", then
            // "2". NaN and Infinity have no point and skip this block.
            if (quantity.endsWith("0")) {
                quantity = quantity.substring(0, quantity.length() - 1);
            }
            if (quantity.endsWith("0")) {
                quantity = quantity.substring(0, quantity.length() - 1);
            }
            if (quantity.endsWith("0")) {
                quantity = quantity.substring(0, quantity.length() - 1);
            }
            if (quantity.endsWith(".")) {
                quantity = quantity.substring(0, quantity.length() - 1);
            }
        }

        // Results longer than 12 characters switch to double text, which may use E notation; that
        // is why the digit editors reset any value containing "E".
        if (quantity.length() > 12) {
            // For example, 123456789012.5 formats to "123456789012.5", which has 14 characters and
            // becomes "1.234567890125E11".
            quantity = String.valueOf(Double.valueOf(quantity));
        }
        display(quantity);
        return new String[]{quantity, memory, operation};
    }

}
