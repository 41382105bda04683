package app.printing
