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
     * Scratch value for the single digit being stepped by plusOne and minusOne.
     */
    int r;
    String k;
    /**
     * Current entry as text; it starts at "0" so the length checks in the digit editors always see
     * at least one character.
     */
    String quantity = "0";
    /**
     * Left operand accumulated across chained operators.
     */
    String memory;
    /**
     * Copy of the entry taken when an operator or equals is pressed.
     */
    String dynamo;
    // Pending operation: 0 none, 1 add, 2 subtract, 3 divide, 4 multiply, 5 after equals
    String x = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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
        boolean s;

        switch (item.getItemId()) {
            case R.id.upgrade:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.example.droid_calcxlite"));
                startActivity(intent);
                s = true;
                break;

            default:
                s = super.onOptionsItemSelected(item);
        }
        return s;
    }

    private void display(String i) {
        TextView TextView1 = findViewById(R.id.textView);
        TextView1.setText(i);
    }

    /**
     * Drops the last character of the entry: "47" becomes "4", and "12.5" becomes "12" because a
     * point left at the end is removed too.
     */
    public String divByTen(View view) {

        if (quantity.length() == 1) {
            quantity = "0";

        } else if (quantity.length() == 2) {
            // A two-character value such as "-5" or "3." has no second digit to drop, so it
            // collapses to "0".
            if (!(quantity.startsWith("-") || quantity.endsWith("."))) {
                Integer agent = Integer.valueOf(quantity);
                agent = agent - agent % 10;
                agent = agent / 10;
                quantity = String.valueOf(agent);
            } else {
                quantity = "0";
            }
        } else if (quantity.length() > 2) {
            String w = quantity.substring(0, quantity.length() - 1);

            if (w.endsWith(".")) {
                quantity = w.substring(0, w.length() - 1);

            } else if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")) {
                quantity = "0";
            } else {
                quantity = w;
            }
        }

        display(quantity);
        return quantity;
    }

    /**
     * Steps only the last digit, wrapping 9 to 0 with no carry, so "19" becomes "10" and "9"
     * becomes "0".
     */
    public String plusOne(View view) {
        if (quantity.length() == 1) {
            if (quantity.equals("9")) {
                quantity = "0";
            } else {
                r = Integer.valueOf(quantity);
                r = r + 1;
                quantity = String.valueOf(r);
            }

        } else if (quantity.length() > 1) {
            String lastVal;
            if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")) {
                quantity = "0";
            } else if (quantity.endsWith(".")) {
                quantity = quantity + "0";

            } else if (quantity.endsWith("9")) {
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + "0";

            } else {
                lastVal = quantity.substring(quantity.length() - 1);
                r = Integer.valueOf(lastVal);

                r = r + 1;
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + String.valueOf(r);
            }

        }
        display(quantity);
        return quantity;

    }

    /**
     * Steps only the last digit down, wrapping 0 to 9 with no borrow, so "20" becomes "29" and "0"
     * becomes "9".
     */
    public String minusOne(View view) {
        if (quantity.length() == 1) {
            if (quantity.equals("0")) {
                quantity = "9";
            } else {
                r = Integer.valueOf(quantity);
                r = r - 1;
                quantity = String.valueOf(r);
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

                r = Integer.valueOf(lastVal);
                r = r - 1;
                quantity = quantity.substring(0, quantity.length() - 1);
                quantity = quantity + String.valueOf(r);

            }
        }

        display(quantity);
        return quantity;
    }

    /**
     * Appends a zero, so "5" becomes "50"; entries of 12 or more characters are left unchanged so
     * the display length stays bounded.
     */
    public String multiplyByTen(View view) {
        if (quantity.length() == 1 && !quantity.equals("0")) {
            quantity = quantity + "0";
        } else if (quantity.length() > 1 && quantity.length() < 12) {
            if (quantity.contains("Undefined") || quantity.contains("NaN") || quantity.contains("Infinity") || quantity.contains("E")){
                quantity="0";
            }else{
            k = quantity + "0";
            quantity = k;}
        } else if (quantity.length() >= 12) {
            quantity = quantity;
        }
        display(quantity);
        return quantity;
    }

    /**
     * Operators evaluate strictly left to right with no precedence: the pending operation x folds
     * the entry into memory before the new one is stored, so 2 + 3 * 4 yields 20.
     */
    public String[] division(View view) {
        dynamo = quantity;

        // x is compared with == here and in every operator method, which only matches because x is
        // only ever assigned string literals, and equal literals share one instance; assigning a
        // built or parsed string would make every branch miss.
        if (x == "0") {
            memory = dynamo;
            quantity = "0";
            x = "3";
        } else if (x == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(dynamo));
            quantity = "0";
            x = "3";
        } else if (x == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(dynamo));
            quantity = "0";
            x = "3";
        } else if (x == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(dynamo));
            quantity = "0";
            x = "3";
        } else if (x == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(dynamo));
            quantity = "0";
            x = "3";
        } else if (x == "5") {
            memory = dynamo;
            quantity = "0";
            x = "3";
        }

        display(quantity);
        return new String[]{quantity, memory, x};
    }

    public String[] addition(View view) {

        dynamo = quantity;

        if (x == "0") {
            memory = dynamo;
            quantity = "0";
            x = "1";
        } else if (x == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(dynamo));
            quantity = "0";
            x = "1";
        } else if (x == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(dynamo));
            quantity = "0";
            x = "1";
        } else if (x == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(dynamo));
            quantity = "0";
            x = "1";
        } else if (x == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(dynamo));
            quantity = "0";
            x = "1";
        } else if (x == "5") {
            memory = dynamo;
            quantity = "0";
            x = "1";
        }

        display(quantity);
        return new String[]{quantity, memory, x};
    }

    public String[] subtraction(View view) {
        dynamo = quantity;

        if (x == "0") {
            memory = dynamo;
            quantity = "0";
            x = "2";
        } else if (x == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(dynamo));
            quantity = "0";
            x = "2";
        } else if (x == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(dynamo));
            quantity = "0";
            x = "2";
        } else if (x == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(dynamo));
            quantity = "0";
            x = "2";
        } else if (x == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(dynamo));
            quantity = "0";
            x = "2";
        } else if (x == "5") {
            memory = dynamo;
            quantity = "0";
            x = "2";
        }

        display(quantity);
        return new String[]{quantity, memory, x};
    }

    public String[] multiplication(View view) {
        dynamo = quantity;

        if (x == "0") {
            memory = dynamo;
            quantity = "0";
            x = "4";
        } else if (x == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(dynamo));
            quantity = "0";
            x = "4";
        } else if (x == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(dynamo));
            quantity = "0";
            x = "4";
        } else if (x == "3") {
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(dynamo));
            quantity = "0";
            x = "4";
        } else if (x == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(dynamo));
            quantity = "0";
            x = "4";
        } else if (x == "5") {
            memory = dynamo;
            quantity = "0";
            x = "4";
        }

        display(quantity);
        return new String[]{quantity, memory, x};
    }

    /**
     * Resets all state; unlike the operator methods, this one also returns dynamo in its array.
     */
    public String[] cancel(View view) {

        memory = "0";
        dynamo = "0";
        quantity = "0";
        x = "0";

        display(quantity);
        return new String[]{quantity, memory, dynamo, x};
    }

    /**
     * Applies the pending operation to memory and the current entry, shows the result and sets x
     * to 5 so the next digit edit or operator starts from the shown value.
     */
    public String[] equals(View view) {

        dynamo = quantity;

        if (x == "0") {
            memory = dynamo;
            quantity = memory;
            x = "5";
        } else if (x == "1") {
            memory = String.valueOf(Double.valueOf(memory) + Double.valueOf(dynamo));
            quantity = memory;
            x = "5";
        } else if (x == "2") {
            memory = String.valueOf(Double.valueOf(memory) - Double.valueOf(dynamo));
            quantity = memory;
            x = "5";
        } else if (x == "3") {
            // Double division by zero gives Infinity or NaN instead of throwing, so those words
            // can reach the display.
            memory = String.valueOf(Double.valueOf(memory) / Double.valueOf(dynamo));
            quantity = memory;
            x = "5";
        } else if (x == "4") {
            memory = String.valueOf(Double.valueOf(memory) * Double.valueOf(dynamo));
            quantity = memory;
            x = "5";
        } else {
            memory = dynamo;
            quantity = memory;
            x = "5";
        }


        // Rounds to three decimals, then trims up to three trailing zeros and a bare point: 7/2
        // gives "3.500", which becomes "3.5", and 6/3 gives "2.000", which becomes "2".
        quantity = String.format(Locale.US, "%.3f", Double.valueOf(quantity));
        if (quantity.contains(".")) {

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
            quantity = String.valueOf(Double.valueOf(quantity));
        }
        display(quantity);
        return new String[]{quantity, memory, x};
    }

}
